package com.dalroza.xiaozhang.ui.teacher

/**
 * Returns null whatever it is given, and never reads its argument.
 */
internal object NullKey2 : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
