/*
 * A content-type function that returns null for any item passed in.
 */
package com.dalroza.xiaozhang.ui.principal

internal object DefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
