/*
 * Holds the conference screen's fixed lazy-list content as stored composable lambdas: two bold
 * titleMedium section headers and a trailing 32 dp spacer. Each has a LazyItemScope receiver, so
 * it can be passed directly as a list item's content.
 */
package com.dalroza.xiaozhang.ui.conference

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * As object properties, each lambda is created once when the object initializes and the same
 * instance is shared by every caller.
 */
object ConferenceScreenLambdas {
  // Section header for the collaboration network list.
  internal val collaborationNetworkHeader: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "学术合作网络",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
  }

  // Section header for the academic news list.
  internal val academicNewsHeader: @Composable LazyItemScope.() -> Unit = {
            Text(
                text = "学术动态",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
  }

  // Bottom padding at the end of the list.
  internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.height(32.dp))
  }
}
