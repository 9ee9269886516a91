package com.dalroza.xiaozhang.ui.parent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.domain.parent.ParentMeeting

// Renders one meeting row, with the card action remembered per view model and meeting
class MeetingItemContent(
    private val items: List<ParentMeeting>,
    private val viewModel: ParentViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keyed on both, so recomposition keeps one action until the view model or meeting
        // changes.
        val onClick = remember(viewModel, item) { MeetingClickAction(viewModel, item) }
        MeetingCard(item, onClick)
    }
}
