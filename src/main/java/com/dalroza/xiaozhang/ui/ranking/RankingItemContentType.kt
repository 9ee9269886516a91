/*
 * Index-only content-type function for a lazy list, built over its item list.
 */
package com.dalroza.xiaozhang.ui.ranking

// Content type for each list index; all items share the default (null) type.
class RankingItemContentType<T>(
    private val items: List<T>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
