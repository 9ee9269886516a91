/*
 * Draws the under-construction zone at a list index as a card whose accelerate callback is built
 * from the view model and that zone.
 */
package com.dalroza.xiaozhang.ui.district

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.domain.expansion.CampusZone

class ConstructionZoneItem(
    private val items: List<CampusZone>,
    private val viewModel: DistrictViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val zone = items[index]
        // Keyed on view model and zone, so the same callback survives recomposition until either
        // changes.
        val onAccelerate = remember(viewModel, zone) {
            ConstructionZoneAccelerateAction(viewModel = viewModel, zone = zone)
        }
        ConstructionZoneCard(
            zone = zone,
            onAccelerate = onAccelerate
        )
    }
}
