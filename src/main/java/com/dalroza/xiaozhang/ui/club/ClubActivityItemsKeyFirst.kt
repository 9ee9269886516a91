package com.dalroza.xiaozhang.ui.club

class ClubActivityItemsKeyFirst(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    /**
     * p1 must be a valid index into items, or the lookup throws.
     */
    override fun invoke(p1: Int): Any = key(items[p1])
}
