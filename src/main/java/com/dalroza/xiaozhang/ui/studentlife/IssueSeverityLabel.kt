/*
 * Renders a life issue's severity name as small bold white text with chip padding; it draws no
 * background of its own, so the white text needs a coloured surface from the caller.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalroza.xiaozhang.domain.studentlife.LifeIssue

@Composable
internal fun IssueSeverityLabel(issue: LifeIssue) {
        Text(issue.severity.displayName, Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White, style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Bold)
}
