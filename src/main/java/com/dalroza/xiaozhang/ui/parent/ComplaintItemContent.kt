/*
 * Draws the complaint at an index as a card whose handle and dismiss actions are kept across
 * recompositions.
 */
package com.dalroza.xiaozhang.ui.parent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.domain.parent.Complaint

// Renders one complaint row, with both card actions remembered per view model and complaint
class ComplaintItemContent(
    private val items: List<Complaint>,
    private val viewModel: ParentViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        // A new action is built only when viewModel or item changes.
        val onHandle = remember(viewModel, item) { ComplaintHandleAction(viewModel, item) }
        val onDismiss = remember(viewModel, item) { ComplaintDismissAction(viewModel, item) }
        ComplaintCard(item, onHandle, onDismiss)
    }
}
