package com.dalroza.xiaozhang.ui.club

class ClubActivityItemsKey(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    /**
     * index must be a valid index into items, or the lookup throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
