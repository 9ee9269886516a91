/*
 * Draws the budget execution at a given list index as a card.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.finance.BudgetExecution

internal class FinanceBudgetItem(
    private val items: List<BudgetExecution>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items makes the list lookup throw.
        BudgetExecutionCard(items[index])
    }
}
