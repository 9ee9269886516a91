/*
 * Stateless header content for the ranking list: a title line and a smaller, muted hint line
 * emitted as one list item. It is held in a top-level value, so every use shares the same lambda
 * instance.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val rankingListHeader: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
        text = "教育巨头排行",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp)

    )
    Text(
        text = "点击对手查看详情",
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,

    )
}
