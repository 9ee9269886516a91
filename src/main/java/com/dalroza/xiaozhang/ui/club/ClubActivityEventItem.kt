/*
 * Renders the ActivityEvent at a lazy-list index as an ActivityEventRow; the index must lie within
 * the list captured at construction.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.clubactivity.ActivityEvent

class ClubActivityEventItem(private val items: List<ActivityEvent>) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) { ActivityEventRow(items[index]) }
}
