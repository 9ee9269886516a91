/*
 * Wraps the bonus summary card as a lazy list item; reading state.value during composition makes
 * it recompose when the state changes.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * 设施加成汇总 item 内容
 */
internal class FacilityBonusItem(
    private val state: State<FacilityUiState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FacilityBonusSummaryCard(bonus = state.value.bonuses)
    }
}
