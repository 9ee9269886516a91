/*
 * Shows a full-width outlined button that asks the view model to restore default policies,
 * followed by fixed spacing beneath it.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable fun LazyItemScope.PolicyResetItem(viewModel: PolicyViewModel) {
    OutlinedButton(onClick = { viewModel.resetToDefaults() }, modifier = Modifier.fillMaxWidth()) {
        // The null content description means screen readers skip the icon, and the text label
        // beside it names the action.
        Icon(Icons.Default.Refresh, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("恢复默认", style = MaterialTheme.typography.bodyMedium)
    }
    // This is emitted after the button in the same list item, so 32dp of empty space follows the
    // button inside this item.
    Spacer(Modifier.height(32.dp))
}
