package com.dalroza.xiaozhang.ui.marketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.model.MarketingCampaign

/**
 * Active campaign on the marketing screen; its stop action stops the campaign
 * through the view model.
 */
internal class ActiveCampaignItem(
    private val items: List<MarketingCampaign>,
    private val viewModel: MarketingViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val campaign = items[index]
        // The stop lambda captures this campaign, so stopping acts on the campaign shown on this
        // card rather than one looked up again by index.
        CampaignCard(
            campaign  = campaign,
            typeName  = "全校推广",
            onStop    = { viewModel.stopCampaign(campaign) },
        )
    }
}
