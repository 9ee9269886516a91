/*
 * Shows the number of completed zones in parentheses after a fixed label, in a large label style
 * and a fixed colour, and is callable only inside a lazy list item scope.
 */
package com.dalroza.xiaozhang.ui.district

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalroza.xiaozhang.domain.expansion.CampusZone

@Composable
internal fun LazyItemScope.CompletedZonesHeader(
    completed: List<CampusZone>
) {
    Text(
        text = "已建成 (${completed.size})",
        style = MaterialTheme.typography.labelLarge,
        color = Color(0xFF4CAF50)
    )
}
