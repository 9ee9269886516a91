/*
 * Builds the tuition section of the lazy policy list: PolicySection gets the title and its impact
 * line, and TuitionLevelOptions supplies the body.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

// ==================== 学费定价 ====================

@Composable
internal fun LazyItemScope.TuitionItem(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    PolicySection(
        "学费定价",
        "影响收入和招生数量"
    ) {
        TuitionLevelOptions(viewModel, policies)
    }
}
