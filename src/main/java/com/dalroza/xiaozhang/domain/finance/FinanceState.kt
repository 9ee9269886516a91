package com.dalroza.xiaozhang.domain.finance

/** 本月收支明细、本年预算执行、历年报告与财务健康 */
data class FinanceState(
    val incomeBreakdown: Map<String, Double> = emptyMap(),
    val expenseBreakdown: Map<String, Double> = emptyMap(),
    val budgetExecutions: List<BudgetExecution> = emptyList(),
    val yearlyReports: List<YearlyReport> = emptyList(),
    val health: FinancialHealth = FinancialHealth()
)
