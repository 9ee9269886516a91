/*
 * Renders the owned facility at a given index as a card whose upgrade and repair actions go to the
 * view model with that facility's id.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.dalroza.xiaozhang.domain.model.Facility

/**
 * 设施列表项 item 内容
 */
internal class FacilityListItem(
    private val facilities: List<Facility>,
    private val viewModel: FacilityViewModel,
    private val state: State<FacilityUiState>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within facilities, or this throws IndexOutOfBoundsException.
        val facility = facilities[index]
        OwnedFacilityCard(
            facility = facility,
            onUpgrade = { viewModel.upgradeFacility(facility.id) },
            onRepair = { viewModel.repairFacility(facility.id) },
            currentCash = state.value.cash,
        )
    }
}
