/*
 * Renders one facility entry of a lazy list by index. It reads that aspect's facility and
 * satisfaction from the current state and builds a FacilityCard with costs and callbacks from the
 * view model. Repair and expand call the view model at once on click, then launch a coroutine in
 * the given scope to show the result as a snackbar.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.studentlife.LifeAspect
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 设施 item content。
 */
internal class FacilityItemContent(
    private val items: List<LifeAspect>,
    private val viewModel: StudentLifeViewModel,
    private val coroutineScope: CoroutineScope,
    private val state: State<StudentLifeState>,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws.
        val aspect = items[index]
        val facility = state.value.facilities[aspect]
        val satisfaction = state.value.satisfactionScores[aspect]
        // If the state holds no facility for this aspect, nothing is drawn for the item.
        if (facility == null) return
        FacilityCard(
            facility = facility,
            satisfaction = satisfaction,
            canUpgrade = viewModel.canUpgradeFacility(aspect),
            upgradeCost = viewModel.getUpgradeCost(aspect),
            expandCost = viewModel.getExpandCost(aspect, 20),
            onUpgrade = UpgradeFacilityClick(viewModel, aspect, coroutineScope, snackbarHostState),
            onRepair = {
                val repairCost = viewModel.repairFacility(aspect)
                coroutineScope.launch {
                    RepairSnackbarEffect(repairCost, snackbarHostState)(this)
                }
            },
            onExpand = {
                val cost = viewModel.expandCapacity(aspect, 20)
                coroutineScope.launch {
                    // Only a positive cost counts as success, so a returned 0 shows the failure
                    // message.
                    if (cost > 0) {
                        snackbarHostState.showSnackbar("扩容+20人，花费 ¥${cost}万")
                    } else {
                        snackbarHostState.showSnackbar("扩容失败")
                    }
                }
            }
        )
    }
}
