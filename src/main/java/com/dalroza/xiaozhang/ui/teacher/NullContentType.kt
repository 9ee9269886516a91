/*
 * A content-type function that gives every item the same null content type.
 */
package com.dalroza.xiaozhang.ui.teacher

internal object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
