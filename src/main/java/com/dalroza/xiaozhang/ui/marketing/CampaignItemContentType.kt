/*
 * Adapts a per-campaign content-type function into a lookup by index over a fixed campaign list.
 */
package com.dalroza.xiaozhang.ui.marketing

import com.dalroza.xiaozhang.domain.model.MarketingCampaign

internal class CampaignItemContentType(
    private val contentType: (MarketingCampaign) -> Any?,
    private val items: List<MarketingCampaign>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
