/*
 * Maps a list index to a content type by passing the item at that index to the given function.
 */
package com.dalroza.xiaozhang.ui.principal

internal class ItemContentTypeLookup(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(
            items[index]
        )
    }
}
