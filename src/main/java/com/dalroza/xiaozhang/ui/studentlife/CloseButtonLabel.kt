/*
 * Draws a fixed 12sp text label, callable only within a Row's content scope.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.CloseButtonLabel() {
    Text("关闭", fontSize = 12.sp)
}
