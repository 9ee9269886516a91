/*
 * Adapts a two-argument key function to the index-only form a lazy list expects.
 */
package com.dalroza.xiaozhang.ui.ranking

// Maps a list index to the key produced for the item at that index.
class RankingItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(index, items[index])
}
