/*
 * Adapts a per-campaign key function into a lookup by index over a fixed campaign list.
 */
package com.dalroza.xiaozhang.ui.marketing

import com.dalroza.xiaozhang.domain.model.MarketingCampaign

internal class CampaignItemKey(
    private val key: (MarketingCampaign) -> Any,
    private val items: List<MarketingCampaign>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
