/*
 * Feeds the header card with owned count, total maintenance and cash from the shared UI state.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * 顶部摘要卡片 item 内容
 */
internal class FacilityHeaderItem(
    private val state: State<FacilityUiState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        FacilityHeader(
            ownedCount = state.value.facilities.size,
            totalMaintenance = state.value.totalMaintenance,
            currentCash = state.value.cash,
        )
    }
}
