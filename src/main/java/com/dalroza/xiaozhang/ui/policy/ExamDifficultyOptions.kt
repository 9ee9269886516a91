/*
 * Shows one option per ExamDifficulty entry, in declaration order. The entry equal to
 * policies.value.examDifficulty is marked selected, and a tap passes that entry to
 * setExamDifficulty.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.ExamDifficulty
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

// 考试难度选项
@Composable
internal fun ExamDifficultyOptions(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    ExamDifficulty.entries.forEach { difficulty ->
        PolicyOption(
            difficulty.icon,
            difficulty.displayName,
            difficulty.description,
            policies.value.examDifficulty == difficulty
        ) { viewModel.setExamDifficulty(difficulty) }
    }
}
