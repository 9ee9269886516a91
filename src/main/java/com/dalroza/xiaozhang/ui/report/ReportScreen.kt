/*
 * Renders the finance report as one scrolling list fed by ReportViewModel: a health card, the
 * income and expense breakdowns, one keyed row per budget category and one keyed row per year.
 * state is collected from the view model's flow. The two breakdown cards instead read the view
 * model's Compose-state copies through small item classes. The card composables below print
 * amounts in 万 with one decimal and colour them by sign or threshold.
 */
package com.dalroza.xiaozhang.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.finance.BudgetExecution
import com.dalroza.xiaozhang.domain.finance.FinancialHealth
import com.dalroza.xiaozhang.domain.finance.FinancialHealthLevel
import com.dalroza.xiaozhang.domain.finance.YearlyReport
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentOrange
import com.dalroza.xiaozhang.ui.theme.AccentRed
import com.dalroza.xiaozhang.ui.theme.Primary

@Composable
fun ReportScreen(viewModel: ReportViewModel = hiltViewModel()) {
    // Each new FinanceState recomposes the list, so the key and content-type lookups are rebuilt
    // over the fresh lists.
    val state by viewModel.state.collectAsState()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { HealthCard(state.health) }
        // The item class is created during composition and given the item scope. It reads
        // incomeBreakdown itself rather than taking a value from state.
        item { IncomeBreakdownItem(viewModel)(this) }
        item { ExpenseBreakdownItem(viewModel)(this) }
        item { Title("预算执行") }
        val budgets = state.budgetExecutions
        // LazyColumn needs keys that are unique across the whole list, so each budget category may
        // appear only once. With a stable key, a row keeps its identity when the list reorders.
        items(
            budgets.size,
            key = ItemKeyLookup({ it.category }, budgets),
            contentType = ItemContentTypeLookup(FinanceBudgetNullContentType, budgets)
        ) { i -> FinanceBudgetItem(budgets)(this, i) }
        item { Title("年度报告") }
        val reports = state.yearlyReports
        // Reports are keyed by year, so two reports for the same year would collide.
        items(
            reports.size,
            key = ItemKeyLookup({ it.year }, reports),
            contentType = ItemContentTypeLookup(FinanceYearlyNullContentType, reports)
        ) { i -> FinanceYearlyItem(reports)(this, i) }
    }
}

/**
 * The shared bold titleMedium heading used by the list and the health card.
 */
@Composable
private fun Title(text: String) = Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

@Composable
private fun HealthCard(health: FinancialHealth) {
    // Any level other than the three named ones falls through to green.
    val color = when (health.level) {
        FinancialHealthLevel.CRITICAL -> AccentRed
        FinancialHealthLevel.WARNING -> AccentOrange
        FinancialHealthLevel.STABLE -> Primary
        else -> AccentGreen
    }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Title("财务健康")
                Box(Modifier.background(color, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 2.dp)) {
                    FinancialHealthLevelText(health)()
                }
            }
            // profitMargin is a fraction: 0.125 prints as 12.5% and a reserve of 6.0 prints as 6.0
            // months.
            Text("利润率 %.1f%%　现金可支撑 %.1f 个月".format(health.profitMargin * 100, health.reserveMonths))
        }
    }
}

@Composable
private fun BreakdownCard(title: String, items: Map<String, Double>, color: Color) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            // The total is the sum of every value. An empty map sums to 0.0, so the card shows 合计
            // 0.0 万 above the no-data line. Example: 30.0 and 12.5 give 合计 42.5 万.
            Title("$title（合计 %.1f 万）".format(items.values.sum()))
            if (items.isEmpty()) Text("暂无数据", color = MaterialTheme.colorScheme.onSurfaceVariant)
            // Rows follow the map's own iteration order.
            items.forEach { (category, amount) ->
                Row(Modifier.fillMaxWidth()) {
                    Text(category, Modifier.weight(1f))
                    Text("%.1f 万".format(amount), color = color)
                }
            }
        }
    }
}

@Composable
internal fun IncomeBreakdownCard(income: Map<String, Double>) = BreakdownCard("本月收入", income, AccentGreen)

@Composable
internal fun ExpenseBreakdownCard(expense: Map<String, Double>) = BreakdownCard("本月支出", expense, AccentRed)

@Composable
internal fun BudgetExecutionCard(b: BudgetExecution) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("${b.category}：%.1f / %.1f 万（%.0f%%）".format(b.actual, b.budget, b.executionRate * 100))
            // Example: an executionRate of 1.2 prints 120%, fills the bar fully because of the
            // clamp, and turns red because it exceeds 1. A rate of exactly 1.0 stays Primary.
            LinearProgressIndicator(
                progress = { b.executionRate.toFloat().coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
                color = if (b.executionRate > 1) AccentRed else Primary
            )
        }
    }
}

@Composable
internal fun YearlyReportCard(r: YearlyReport) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("${r.year}年", fontWeight = FontWeight.Bold)
            Text("收入 %.1f 万　支出 %.1f 万".format(r.totalIncome, r.totalExpense))
            // Only a negative profit is red; zero counts as green.
            Text("利润 %.1f 万".format(r.profit), color = if (r.profit < 0) AccentRed else AccentGreen)
        }
    }
}
