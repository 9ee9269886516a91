/*
 * Holds fixed Compose item lambdas typed as LazyItemScope extensions, so a lazy list can pass them
 * straight to item(); each is one instance held by the object and reused on every call.
 */
package com.dalroza.xiaozhang.ui.parent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Shared list items of the parent screen: section headers and the bottom padding.
object ParentScreenLambdas {
    /**
     * Bold 16sp title; the three header lambdas differ only in their label text.
     */
    internal val MeetingsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "已安排会议",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Same style as MeetingsHeader, with a different label.
     */
    internal val RecentEventsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "最近动态",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Same style as MeetingsHeader, with a different label.
     */
    internal val MeetingRecordsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "会议记录",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Draws nothing and only adds 80dp of scrollable height after the items placed before it.
     */
    internal val BottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp))
    }
}
