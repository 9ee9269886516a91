/*
 * Turns a per-item contentType function into an index-based lookup over items.
 */
package com.dalroza.xiaozhang.ui.studentlife

/**
 * 按索引取出 item 并返回其 contentType。
 */
class ItemContentTypeLookup<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
