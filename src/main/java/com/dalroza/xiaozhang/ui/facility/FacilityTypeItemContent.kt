/*
 * Renders a buy card for the facility type at an index, sending buy clicks to the view model.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.model.FacilityType

/**
 * 购买设施项 item 内容
 */
internal class FacilityTypeItemContent(
    private val items: List<FacilityType>,
    private val viewModel: FacilityViewModel,
    private val state: State<FacilityUiState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val type = items[index]
        // Affordability includes equality: cash 50 against a baseCost of 50 enables buying, cash
        // 49 does not.
        BuyFacilityCard(
            facilityType = type,
            onBuy = { viewModel.buyFacility(type) },
            canAfford = state.value.cash >= type.baseCost,
        )
    }
}
