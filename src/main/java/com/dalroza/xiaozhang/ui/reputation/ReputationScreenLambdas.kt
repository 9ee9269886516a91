/*
 * Holds prebuilt composable lambdas for the reputation screen. Two bold titleMedium section
 * headers and a bottom spacer run in LazyItemScope, and two small white badge labels run in
 * RowScope. Callers pass them in as item or row content.
 */
package com.dalroza.xiaozhang.ui.reputation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As top-level vals, each lambda is created once and the same instance is reused on every
 * recomposition.
 */
internal val dimensionDetailsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "声誉维度详情",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

internal val recentChangesHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "近期声誉变动",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
}

internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}

/**
 * The receiver decides where each lambda fits: LazyItemScope ones go into lazy list items,
 * RowScope ones into Row content.
 */
internal val strengthBadgeLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "优势",
        color = Color.White,
        fontSize = 9.sp,
    )
}

internal val weaknessBadgeLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "短板",
        color = Color.White,
        fontSize = 9.sp,
    )
}
