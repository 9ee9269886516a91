/*
 * Shows one option per TeacherPayPolicy entry, in declaration order. The entry equal to
 * policies.value.teacherPayPolicy is marked selected, and a tap passes that entry to
 * setTeacherPayPolicy.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies
import com.dalroza.xiaozhang.domain.policy.TeacherPayPolicy

// 教师薪资选项
@Composable
internal fun TeacherPayOptions(viewModel: PolicyViewModel, policies: State<SchoolPolicies>) {
    TeacherPayPolicy.entries.forEach { policy ->
        PolicyOption(
            policy.icon,
            policy.displayName,
            policy.description,
            policies.value.teacherPayPolicy == policy
        ) { viewModel.setTeacherPayPolicy(policy) }
    }
}
