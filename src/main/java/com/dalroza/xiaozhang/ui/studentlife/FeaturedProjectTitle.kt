/*
 * Draws a fixed bold titleMedium heading; extending LazyItemScope confines it to a lazy list item,
 * and it keeps the default text color.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LazyItemScope.FeaturedProjectTitle() {
    Text(
        "特色项目",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}
