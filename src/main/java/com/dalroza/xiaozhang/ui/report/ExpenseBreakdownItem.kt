/*
 * Draws one lazy-list item from the view model's expense breakdown.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ExpenseBreakdownItem(
    private val viewModel: ReportViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The breakdown is read from the view model on each call, not captured when the item is
        // constructed.
        ExpenseBreakdownCard(viewModel.expenseBreakdown)
    }
}
