/*
 * Turns a per-item key function into an index-based lookup over items.
 */
package com.dalroza.xiaozhang.ui.studentlife

/**
 * 按索引取出 item 并返回其 key。
 */
class ItemKeyLookup<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
