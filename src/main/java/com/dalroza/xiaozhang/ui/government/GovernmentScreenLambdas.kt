/*
 * Holds fixed composable content for lazy-list items: three bold 16sp section headings and an 80dp
 * spacer, each written as a LazyItemScope lambda so it can be passed as item content.
 */
package com.dalroza.xiaozhang.ui.government

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Heading reading "recent assessment details"; as a top-level val, the same lambda instance is
 * used on every call.
 */
internal val LastInspectionHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "最近评估详情",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Heading reading "inspection history", styled the same way.
 */
internal val InspectionHistoryHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "检查历史",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Heading reading "recent activity".
 */
internal val RecentEventsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "最近动态",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A blank item that adds 80dp of vertical space wherever it is placed.
 */
internal val BottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(80.dp))
}
