package com.dalroza.xiaozhang.ui.teacher

/**
 * Maps an index to contentType(items[index]). An index outside items throws.
 */
internal class ItemContentType1(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
