/*
 * Shows how many months of cooldown remain, as a small padded label in the error-container text
 * colour.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ActivitiesCardCooldownLabel(cooldown: Int) {
    // The count is printed as given, so zero or negative values are not filtered or hidden here.
    Text(
        "冷却中 ${cooldown}个月",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelSmall,
        color = MaterialTheme.colorScheme.onErrorContainer,
    )
}
