/*
 * Exposes the report manager's FinanceState and mirrors its two breakdown maps into Compose
 * snapshot state. The copies are seeded from state.value, so the first frame already has data, and
 * a collector keeps them current.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.finance.FinanceState
import com.dalroza.xiaozhang.domain.finance.FinancialReportManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val financialReportManager: FinancialReportManager
) : ViewModel() {

    val state: StateFlow<FinanceState> = financialReportManager.state

    /** 本月收入/支出明细（类别 → 万），以 Compose 状态保存，读取它的卡片随之重组 */
    var incomeBreakdown by mutableStateOf(state.value.incomeBreakdown)
        private set
    var expenseBreakdown by mutableStateOf(state.value.expenseBreakdown)
        private set

    init {
        // The collector lives in viewModelScope and stops when the view model is cleared. Each
        // emission replaces both maps together.
        viewModelScope.launch {
            state.collect {
                incomeBreakdown = it.incomeBreakdown
                expenseBreakdown = it.expenseBreakdown
            }
        }
    }
}
