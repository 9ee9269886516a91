/*
 * Shows a price in 万 as small text in a row; toInt truncates toward zero, so 12.9 displays as 12万.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class PersonalSpendingCostLabel(
    private val cost: Double
) {
    @Composable
    fun RowScope.Content() {
        Text("${cost.toInt()}万", fontSize = 12.sp)
    }
}
