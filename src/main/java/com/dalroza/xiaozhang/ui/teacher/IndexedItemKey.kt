/*
 * Turns an item-to-key function into an index-to-key lookup over the list.
 */
package com.dalroza.xiaozhang.ui.teacher

internal class IndexedItemKey(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
