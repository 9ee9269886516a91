package com.dalroza.xiaozhang.ui.marketing

import com.dalroza.xiaozhang.domain.model.MarketingCampaign

internal class StoppedItemContentType(
    private val contentType: (MarketingCampaign) -> Any?,
    private val items: List<MarketingCampaign>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
