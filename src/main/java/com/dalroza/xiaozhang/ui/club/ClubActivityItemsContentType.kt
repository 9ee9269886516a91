package com.dalroza.xiaozhang.ui.club

class ClubActivityItemsContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    /**
     * The index picks an item; the item, not the index, goes to contentType.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
