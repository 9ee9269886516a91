package com.dalroza.xiaozhang.ui.student

// Default content type for class list items: always null.
internal class ClassManageNullContentType : Function1<Any, Void?> {
    /**
     * The argument is ignored, so every class gets the same result.
     */
    override fun invoke(item: Any): Void? {
        return null
    }
}
