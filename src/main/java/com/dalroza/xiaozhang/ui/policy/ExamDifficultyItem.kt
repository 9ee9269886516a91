/*
 * Builds the exam difficulty section of the lazy policy list: PolicySection gets the title and its
 * impact line, and ExamDifficultyOptions supplies the body.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

// ==================== 考试难度 ====================

@Composable
internal fun LazyItemScope.ExamDifficultyItem(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    PolicySection(
        "考试难度",
        "影响学术声誉和退学率"
    ) {
        ExamDifficultyOptions(viewModel, policies)
    }
}
