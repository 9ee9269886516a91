/*
 * Maps a list index to the key that the key function gives for the item there.
 */
package com.dalroza.xiaozhang.ui.principal

internal class ItemKeyLookup(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
