/*
 * Shows one option per ExtracurricularPolicy entry, in declaration order, and marks the entry
 * equal to the current extracurricular policy as selected. A tap passes that entry to
 * setExtracurricularPolicy.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.ExtracurricularPolicy
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

// 课外活动选项
@Composable
internal fun ExtracurricularOptions(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    // Because State.value is read during composition, a change to the state recomposes these
    // options.
    ExtracurricularPolicy.entries.forEach { policy ->
        PolicyOption(
            policy.icon,
            policy.displayName,
            policy.description,
            policies.value.extracurricularPolicy == policy
        ) { viewModel.setExtracurricularPolicy(policy) }
    }
}
