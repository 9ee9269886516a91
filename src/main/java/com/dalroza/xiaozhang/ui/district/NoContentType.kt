package com.dalroza.xiaozhang.ui.district

// Default content type: every item has none.
object NoContentType : (Any?) -> Nothing? {
    /**
     * Accepts any item, including null, and never reads it.
     */
    override fun invoke(item: Any?): Nothing? = null
}
