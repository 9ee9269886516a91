/*
 * A no-argument callback that, when invoked, passes the held zone's id to the view model's
 * repairZone.
 */
package com.dalroza.xiaozhang.ui.district

import com.dalroza.xiaozhang.domain.expansion.CampusZone

internal class CompletedZoneRepairAction(
    private val viewModel: DistrictViewModel,
    private val zone: CampusZone
) : () -> Unit {
    override fun invoke() {
        viewModel.repairZone(zone.id)
    }
}
