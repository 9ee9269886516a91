/*
 * Totals and breakdowns for one year. profit is derived as income minus expense.
 */
package com.dalroza.xiaozhang.domain.finance

import kotlinx.serialization.Serializable

/** 年度财务报告（万） */
@Serializable
data class YearlyReport(
    val year: Int,
    val totalIncome: Double,
    val totalExpense: Double,
    val incomeBreakdown: Map<String, Double> = emptyMap(),
    val expenseBreakdown: Map<String, Double> = emptyMap()
) {
    val profit: Double get() = totalIncome - totalExpense
}
