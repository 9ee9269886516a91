/*
 * Accumulates income and expense by category for the month and the year, keeps per-category
 * budgets and yearly reports in a private Persist value, and republishes a derived FinanceState
 * after every change. recordMonth replaces the month figures and adds them to the year totals.
 * closeYear turns the year totals into a report and resets them. Only Persist is serialized;
 * restore rebuilds the published state through publish.
 */
package com.dalroza.xiaozhang.domain.finance

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class FinancialReportManager @Inject constructor() {

    @Serializable
    private data class Persist(
        val monthIncome: Map<String, Double> = emptyMap(),
        val monthExpense: Map<String, Double> = emptyMap(),
        val yearIncome: Map<String, Double> = emptyMap(),
        val yearExpense: Map<String, Double> = emptyMap(),
        val budgets: Map<String, Double> = emptyMap(),
        val reports: List<YearlyReport> = emptyList(),
        val cash: Double = 0.0
    )

    /**
     * This is the single source of truth; _state is only ever derived from it by publish.
     */
    private var data = Persist()

    private val _state = MutableStateFlow(FinanceState())
    val state: StateFlow<FinanceState> = _state.asStateFlow()

    /**
     * 记入一个月的收支（类别 → 万）与月末现金。首次出现的支出类别以本月数×12 作为本年预算。
     */
    fun recordMonth(income: Map<String, Double>, expense: Map<String, Double>, cash: Double) {
        /**
         * A category seen for the first time is budgeted at month × 12, e.g. 5 gives 60.
         * Categories that already have a budget keep it until closeYear.
         */
        val budgets = data.budgets + expense.filterKeys { it !in data.budgets }.mapValues { it.value * 12 }
        data = data.copy(
            monthIncome = income, monthExpense = expense,
            yearIncome = data.yearIncome.plusAll(income), yearExpense = data.yearExpense.plusAll(expense),
            budgets = budgets, cash = cash
        )
        publish()
    }

    /** 年结：生成年度报告，本年各类支出作为下一年预算，累计清零 */
    fun closeYear(year: Int): YearlyReport {
        // closeYear leaves the month maps and cash alone, so the month breakdown and health stay
        // as last recorded.
        val report = YearlyReport(year, data.yearIncome.values.sum(), data.yearExpense.values.sum(), data.yearIncome, data.yearExpense)
        data = data.copy(
            yearIncome = emptyMap(), yearExpense = emptyMap(),
            budgets = data.budgets + data.yearExpense,
            reports = listOf(report) + data.reports
        )
        publish()
        return report
    }

    fun serialize(): String = json.encodeToString(data)

    fun restore(saved: String) {
        data = if (saved.isBlank()) Persist() else json.decodeFromString(saved)
        publish()
    }

    private fun publish() {
        val income = data.monthIncome.values.sum()
        val expense = data.monthExpense.values.sum()
        // Example: income 100 and expense 80 give a margin of 0.2. With no income but some expense
        // the margin is -1.
        val margin = if (income > 0) (income - expense) / income else if (expense > 0) -1.0 else 0.0
        // Example: cash 300 against monthly expense 50 gives 6 months of reserve.
        val reserve = if (expense > 0) data.cash / expense else 0.0
        // The checks run in order. A loss with 6 or more reserve months falls through to STABLE,
        // because its margin is below 0.1.
        val level = when {
            data.cash < 0 -> FinancialHealthLevel.CRITICAL
            margin < 0 && reserve < 6 -> FinancialHealthLevel.WARNING
            margin < 0.1 -> FinancialHealthLevel.STABLE
            margin < 0.3 -> FinancialHealthLevel.HEALTHY
            else -> FinancialHealthLevel.EXCELLENT
        }
        _state.value = FinanceState(
            data.monthIncome, data.monthExpense,
            data.budgets.map { (k, v) -> BudgetExecution(k, v, data.yearExpense[k] ?: 0.0) },
            data.reports,
            FinancialHealth(level, margin, reserve)
        )
    }

    private fun Map<String, Double>.plusAll(other: Map<String, Double>) =
        (keys + other.keys).associateWith { (this[it] ?: 0.0) + (other[it] ?: 0.0) }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}
