/*
 * Feeds FinancialReportManager income and expense maps with each month's closing cash. The tests
 * check the latest breakdown, budget execution per expense category, the health level, year
 * closing and a serialize and restore round trip.
 */
package com.dalroza.xiaozhang.domain.finance

import org.junit.Assert.assertEquals
import org.junit.Test

class FinancialReportManagerTest {

    @Test
    fun monthsFillBreakdownBudgetAndHealth() {
        val m = FinancialReportManager()
        m.recordMonth(mapOf("学费" to 100.0), mapOf("工资" to 50.0), cash = 500.0)
        m.recordMonth(mapOf("学费" to 100.0), mapOf("工资" to 60.0, "营销" to 10.0), cash = 530.0)
        val s = m.state.value
        // The breakdown holds only the latest month, while budget execution adds up actuals (50 +
        // 60 = 110). Budgets match a category's first monthly amount times 12: 50 gives 600 and 10
        // gives 120.
        assertEquals(mapOf("工资" to 60.0, "营销" to 10.0), s.expenseBreakdown)
        assertEquals(BudgetExecution("工资", 600.0, 110.0), s.budgetExecutions.first { it.category == "工资" })
        assertEquals(BudgetExecution("营销", 120.0, 10.0), s.budgetExecutions.first { it.category == "营销" })
        assertEquals(FinancialHealthLevel.EXCELLENT, s.health.level)
    }

    @Test
    fun healthLevels() {
        val m = FinancialReportManager()
        // level() records one month and reads the resulting health level. All calls share one
        // manager, so each call builds on the months before it.
        fun level(income: Double, expense: Double, cash: Double): FinancialHealthLevel {
            m.recordMonth(mapOf("a" to income), mapOf("b" to expense), cash); return m.state.value.health.level
        }
        // Negative cash is CRITICAL even with a surplus. The same deficit is WARNING with 100 cash
        // but STABLE with 1000.
        assertEquals(FinancialHealthLevel.CRITICAL, level(100.0, 10.0, -1.0))
        assertEquals(FinancialHealthLevel.WARNING, level(50.0, 60.0, 100.0))
        assertEquals(FinancialHealthLevel.STABLE, level(50.0, 60.0, 1000.0))
        assertEquals(FinancialHealthLevel.HEALTHY, level(100.0, 80.0, 10.0))
    }

    @Test
    fun closeYearArchivesAndTurnsActualsIntoBudgets() {
        val m = FinancialReportManager()
        m.recordMonth(mapOf("学费" to 100.0), mapOf("工资" to 50.0), cash = 0.0)
        m.recordMonth(mapOf("学费" to 100.0), mapOf("工资" to 70.0), cash = 0.0)
        val r = m.closeYear(2024)
        // Profit is 200 of income minus 120 of expenses. After closing, the year's 120 actual
        // becomes the new budget with nothing spent yet.
        assertEquals(80.0, r.profit, 0.0)
        assertEquals(listOf(BudgetExecution("工资", 120.0, 0.0)), m.state.value.budgetExecutions)
        val restored = FinancialReportManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, restored.state.value)
    }
}
