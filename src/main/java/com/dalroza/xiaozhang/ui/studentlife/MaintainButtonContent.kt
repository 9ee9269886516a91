/*
 * Places a 16dp Build icon, a 4dp gap and a 12sp text label side by side, relying on the caller's
 * Row for horizontal arrangement.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.MaintainButtonContent() {
    // A null contentDescription makes the icon decorative, so screen readers announce only the
    // label.
    Icon(Icons.Default.Build, contentDescription = null, modifier = Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("维修", fontSize = 12.sp)
}
