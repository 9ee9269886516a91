package com.dalroza.xiaozhang.ui.marketing

import com.dalroza.xiaozhang.domain.model.MarketingCampaign

internal class StoppedItemKey(
    private val key: (MarketingCampaign) -> Any,
    private val items: List<MarketingCampaign>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
