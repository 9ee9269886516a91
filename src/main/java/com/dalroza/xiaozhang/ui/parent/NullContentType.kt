package com.dalroza.xiaozhang.ui.parent

// Default content type: every item has none
class NullContentType {
    /**
     * Accepts any item, even null, and always returns null.
     */
    operator fun invoke(item: Any?): Nothing? = null
}
