/*
 * Renders the small label on an activities card button: a lock glyph while locked, otherwise the
 * hosting text.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ActivitiesCardButtonLabel(unlocked: Boolean) {
    // The lock shows whenever unlocked is false.
    Text(if (!unlocked) "🔒" else "举办", fontSize = 12.sp)
}
