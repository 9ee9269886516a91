package com.dalroza.xiaozhang.ui.studentlife

/**
 * 设施 item 的 contentType，恒为 null。
 */
object NullContentType : (Any?) -> Any? {
    /**
     * Returning null gives every facility item the same default content type.
     */
    override fun invoke(item: Any?): Any? = null
}
