/*
 * Feeds the marketing stats header from the current UI state and derives the active-campaign count
 * instead of reading a stored total.
 */
package com.dalroza.xiaozhang.ui.marketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** Stats header item of the marketing list; counts the active campaigns itself. */
internal class StatsHeaderItem(
    private val state: State<MarketingUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reads state.value during composition, so changes to the state recompose the header;
        // campaigns whose isActive is false are left out of the count.
        MarketingStatsHeader(
            totalMonthlyCost   = state.value.totalMonthlyCost,
            enrollmentBoost    = state.value.enrollmentBoost,
            reputationBoost    = state.value.reputationBoost,
            activeCampaigns    = state.value.campaigns.count { it.isActive },
        )
    }
}
