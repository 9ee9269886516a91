package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Container for same-file composable lambdas [resetToDefaultsContent].
 *
 * @suppress
 */
public object PolicyScreenLambdas {
  // Content of the "reset to default policy" button: refresh icon, gap, label.
  internal val resetToDefaultsContent: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.Refresh,
      contentDescription = null,
    )
    Spacer(Modifier.width(8.dp))
    Text(
      text = "重置为默认政策",
    )
  }
}
