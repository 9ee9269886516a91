/*
 * Builds the teacher pay section of the lazy policy list: PolicySection gets the title and its
 * impact line, and TeacherPayOptions supplies the body.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

// ==================== 教师薪资 ====================

@Composable
internal fun LazyItemScope.TeacherPayItem(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    PolicySection(
        "教师薪资",
        "影响教学质量和运营成本"
    ) {
        TeacherPayOptions(viewModel, policies)
    }
}
