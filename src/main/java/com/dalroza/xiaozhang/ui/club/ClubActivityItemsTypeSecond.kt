package com.dalroza.xiaozhang.ui.club

class ClubActivityItemsTypeSecond(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    /**
     * p1 indexes items; the item, not the index, goes to contentType.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
