/*
 * Renders the "已结束" section header as a gray, semibold 16sp label that shows the size of the
 * stopped-campaign list it holds.
 */
package com.dalroza.xiaozhang.ui.marketing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalroza.xiaozhang.domain.model.MarketingCampaign

/** Header label for the stopped campaigns section. */
internal class StoppedCampaignsHeader(
    private val stoppedCampaigns: List<MarketingCampaign>,
) {
    /**
     * The count comes from the captured list, not from scope: two stopped campaigns give "已结束
     * (2)", and an empty list gives "已结束 (0)".
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text       = "已结束 (${stoppedCampaigns.size})",
            color      = Color.Gray,
            fontSize   = 16.sp,
            fontWeight = FontWeight.SemiBold,
            modifier   = Modifier.padding(top = 8.dp),
        )
    }
}
