/*
 * Passes the current ClubActivityState to ActivityOverviewCard. Because the value is read during
 * composition, the item recomposes whenever that state changes.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityState

/** LazyItemScope 列表项: 活动总览卡片（读取 actState） */
internal class ClubActivityOverviewItem(private val actState: State<ClubActivityState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) { ActivityOverviewCard(actState.value) }
}
