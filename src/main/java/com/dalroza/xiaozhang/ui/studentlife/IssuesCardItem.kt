/*
 * Shows the issues card for a lazy list item, passing only issues not marked resolved. Reading
 * state.value here recomposes the item when the issues change.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeState

/**
 * 待解决问题卡片 item
 */
internal class IssuesCardItem(
    private val state: State<StudentLifeState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val unresolvedIssues = state.value.issues.filter { !it.resolved }
        IssuesCard(unresolvedIssues)
    }
}
