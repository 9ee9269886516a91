/*
 * Lets the policy effect preview sit as a lazy list item by passing effects unchanged to
 * PolicyEffectsSummary.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.policy.PolicyEffects

// ==================== 政策效果预览 ====================

@Composable
internal fun LazyItemScope.PolicyEffectsItem(effects: PolicyEffects) {
    PolicyEffectsSummary(effects)
}
