/*
 * Builds the content of a facility card's expand button: an add icon, a small gap, then a price
 * line that always offers the same fixed +20 capacity.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.FacilityCardExpandLabel(expandCost: Long) {
    Icon(Icons.Default.Add, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    // The cost is printed exactly as given, in units of 万, so an expandCost of 50 reads "+20人
    // ¥50万".
    Text("+20人 ¥${expandCost}万", fontSize = 11.sp)
}
