/*
 * Renders a fixed section heading in bold titleMedium with the default text color, callable only
 * inside a lazy list item block.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LazyItemScope.LifeFacilitiesTitle() {
    Text(
        "生活设施",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}
