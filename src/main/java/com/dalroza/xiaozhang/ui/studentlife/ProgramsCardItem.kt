/*
 * Draws the programs card in a lazy list item from the whole current state and the view model,
 * recomposing when state.value changes.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeState

/**
 * 项目卡片 item
 */
internal class ProgramsCardItem(
    private val viewModel: StudentLifeViewModel,
    private val state: State<StudentLifeState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ProgramsCard(state.value, viewModel)
    }
}
