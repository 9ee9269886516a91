/*
 * Checks the financial report screen. A month is recorded with one income item, one expense item
 * and a cash figure, and the screen's totals, budget line and health label are checked. A year is
 * then closed and a loss-making month recorded, which should show a yearly profit row and a worse
 * health label.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Test

class ReportScreenTest : ScreenTest() {
    @Test
    fun showsBreakdownBudgetYearlyReportAndHealth() {
        newGame()
        val finance = g.engine.financialReportManager
        val vm = ReportViewModel(finance)
        rule.setContent { ReportScreen(viewModel = vm) }
        // runOnIdle changes the manager on the UI thread once Compose is idle, so the next lookups
        // see the recomposed screen.
        rule.runOnIdle { finance.recordMonth(mapOf("学费" to 50.0), mapOf("工资" to 30.0), 200.0) }
        rule.onNodeWithText("本月收入（合计 50.0 万）").assertExists()
        rule.onNodeWithText("学费").assertExists()
        rule.onNodeWithText("工资").assertExists()
        rule.onNodeWithText("优秀").assertExists()
        // 30 of a 360 budget is 8.3%, shown rounded to 8%.
        rule.onNodeWithText("工资：30.0 / 360.0 万（8%）").assertExists()

        rule.runOnIdle {
            // Closing 2024 sums the one month recorded: 50 − 30 = 20 profit, checked below.
            finance.closeYear(2024)
            // A month with no income and a cash figure of −10.0 pushes the health label to its
            // danger level.
            finance.recordMonth(emptyMap(), mapOf("工资" to 30.0), -10.0)
        }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("2024年"))
        rule.onNodeWithText("利润 20.0 万").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("财务健康"))
        rule.onNodeWithText("危险").assertExists()
    }
}
