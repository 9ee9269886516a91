/*
 * Builds the extracurricular section of the lazy policy list: PolicySection gets the title and its
 * impact line, and ExtracurricularOptions supplies the body.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

// ==================== 课外活动 ====================

@Composable
internal fun LazyItemScope.ExtracurricularItem(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    PolicySection(
        "课外活动",
        "影响学生满意度和声誉"
    ) {
        ExtracurricularOptions(viewModel, policies)
    }
}
