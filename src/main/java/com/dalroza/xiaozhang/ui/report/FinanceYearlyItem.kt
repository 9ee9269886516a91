/*
 * Draws the yearly report at a given list index as a card.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.finance.YearlyReport

internal class FinanceYearlyItem(
    private val items: List<YearlyReport>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items makes the list lookup throw.
        YearlyReportCard(items[index])
    }
}
