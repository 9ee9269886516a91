/*
 * Builds the content of a facility card's upgrade button: an up-arrow icon, a small gap, then a
 * status text chosen from the quality and funds flags.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.FacilityCardUpgradeLabel(isMaxQuality: Boolean, canUpgrade: Boolean, upgradeCost: Long) {
    Icon(Icons.Default.ArrowUpward, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text(
        when { isMaxQuality -> "已满级"; !canUpgrade -> "资金不足"; else -> "升级 ¥${upgradeCost}万" },
        fontSize = 11.sp
    )
}
