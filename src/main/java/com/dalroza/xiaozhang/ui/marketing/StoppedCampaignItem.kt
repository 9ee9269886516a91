package com.dalroza.xiaozhang.ui.marketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.model.MarketingCampaign

/**
 * Stopped campaign on the marketing screen; its remove action removes the
 * campaign through the view model.
 */
internal class StoppedCampaignItem(
    private val items: List<MarketingCampaign>,
    private val viewModel: MarketingViewModel,
) {
    companion object {
        /**
         * The same type label as the active card, which passes this literal inline.
         */
        private const val CAMPAIGN_TYPE_NAME = "全校推广"
    }

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val campaign = items[index]
        // The remove lambda captures this campaign, so removal acts on this card's own campaign
        // rather than on items re-read by index later.
        StoppedCampaignCard(
            campaign  = campaign,
            typeName  = CAMPAIGN_TYPE_NAME,
            onRemove  = { viewModel.removeCampaign(campaign) },
        )
    }
}
