/*
 * Renders one facility issue string as small padded chip text in the theme's onErrorContainer
 * colour, which is meant to sit on an error-container background drawn by the caller.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun FacilityCardIssueText(issue: String) = Text(
    issue, Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
    color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.labelSmall)
