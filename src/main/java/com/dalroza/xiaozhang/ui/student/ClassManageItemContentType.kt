/*
 * Maps a list index to the content type given for the class at that index.
 */
package com.dalroza.xiaozhang.ui.student

import com.dalroza.xiaozhang.domain.model.SchoolClass

internal class ClassManageItemContentType(
    val contentType: (SchoolClass) -> Any?,
    val classes: List<SchoolClass>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(classes[index])
    }
}
