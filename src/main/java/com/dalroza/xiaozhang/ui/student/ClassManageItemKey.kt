/*
 * Maps a list index to the key computed for the class at that index.
 */
package com.dalroza.xiaozhang.ui.student

import com.dalroza.xiaozhang.domain.model.SchoolClass

internal class ClassManageItemKey(
    val key: (SchoolClass) -> Any,
    val classes: List<SchoolClass>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(classes[index])
    }
}
