/*
 * Emits one bonus chip per active bonus inside a flow row, in list order.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * 设施加成汇总内容 lambda
 */
@OptIn(ExperimentalLayoutApi::class)
internal class FacilityBonusSummaryContent(
    private val activeBonus: List<Triple<String, String, Color>>,
) {

    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // Each triple destructures to label, displayed value and chip color; an empty list emits
        // no chips.
        activeBonus.forEach { (label, value, color) ->
            BonusChip(label, value, color)
        }
    }
}
