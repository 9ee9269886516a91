/*
 * Renders the class card at a given lazy-list index, taking the head teacher's name from the
 * current UI state and a click action from the view model.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.domain.model.SchoolClass

internal class ClassManageItemContent(
    val classes: List<SchoolClass>,
    val viewModel: StudentViewModel,
    val uiState: State<StudentUiState>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val cls = classes[index]
        // Null when the class has no head teacher id or the name map has no entry for it.
        val teacherName = cls.headTeacherId?.let { uiState.value.teacherNames[it] }
        ClassCard(
            schoolClass = cls,
            teacherName = teacherName,
            // Click handler is remembered per view model and class.
            onClick = remember(viewModel, cls) { classCardAction(viewModel, cls) },
        )
    }
}
