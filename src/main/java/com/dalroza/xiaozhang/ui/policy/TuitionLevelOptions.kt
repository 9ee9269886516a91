/*
 * Shows one option per TuitionLevel entry, in declaration order. The level equal to
 * policies.value.tuitionLevel is marked selected, and a tap passes that level to setTuitionLevel.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies
import com.dalroza.xiaozhang.domain.policy.TuitionLevel

// 学费定价选项
@Composable
internal fun TuitionLevelOptions(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    TuitionLevel.entries.forEach { level ->
        PolicyOption(
            level.icon,
            level.displayName,
            level.description,
            policies.value.tuitionLevel == level
        ) { viewModel.setTuitionLevel(level) }
    }
}
