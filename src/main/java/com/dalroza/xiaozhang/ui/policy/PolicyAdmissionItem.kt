/*
 * Lists every admission policy as a selectable option inside one section, highlighting the current
 * choice and forwarding taps to the view model.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.policy.AdmissionPolicy
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies

@Composable fun LazyItemScope.PolicyAdmissionItem(
    viewModel: PolicyViewModel,
    policies: State<SchoolPolicies>,
) {
    PolicySection("招生策略", "影响生源质量和数量") {
        AdmissionPolicy.entries.forEach { p ->
            PolicyOption(p.icon, p.displayName, p.description, policies.value.admissionPolicy == p) {
                viewModel.setAdmissionPolicy(p)
            }
        }
    }
}
