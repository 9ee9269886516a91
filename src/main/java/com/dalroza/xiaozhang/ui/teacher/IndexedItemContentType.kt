/*
 * Turns an item-to-content-type function into an index-to-content-type lookup over the list.
 */
package com.dalroza.xiaozhang.ui.teacher

internal class IndexedItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
