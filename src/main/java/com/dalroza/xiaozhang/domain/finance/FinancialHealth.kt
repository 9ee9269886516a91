/*
 * Health levels from worst to best, and the snapshot FinancialReportManager recomputes on every
 * publish.
 */
package com.dalroza.xiaozhang.domain.finance

enum class FinancialHealthLevel(val displayName: String) {
    CRITICAL("危险"), WARNING("警告"), STABLE("稳健"), HEALTHY("健康"), EXCELLENT("优秀")
}

/** 财务健康：profitMargin 为本月利润率，reserveMonths 为现金可支撑的月数 */
data class FinancialHealth(
    val level: FinancialHealthLevel = FinancialHealthLevel.STABLE,
    val profitMargin: Double = 0.0,
    val reserveMonths: Double = 0.0
)
