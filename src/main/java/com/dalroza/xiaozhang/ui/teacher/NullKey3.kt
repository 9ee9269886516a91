package com.dalroza.xiaozhang.ui.teacher

/**
 * Returns null for every element, and never reads its argument.
 */
internal object NullKey3 : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
