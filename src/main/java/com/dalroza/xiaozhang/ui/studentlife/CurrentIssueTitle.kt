/*
 * Draws a fixed section heading in bold titleMedium type, callable only inside a lazy list item
 * block.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LazyItemScope.CurrentIssueTitle() {
    Text(
        "当前问题",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.error
    )
}
