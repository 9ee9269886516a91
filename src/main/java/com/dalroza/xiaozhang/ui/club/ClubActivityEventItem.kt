package com.dalroza.xiaozhang.ui.club

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.clubactivity.ActivityEvent

class ClubActivityEventItem(private val items: List<*>) {
    /**
     * Every element of items must be an ActivityEvent, or the cast throws.
     */
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) { ActivityEventRow(items[index] as ActivityEvent) }
}
