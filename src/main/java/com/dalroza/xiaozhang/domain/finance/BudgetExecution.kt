/*
 * One category's yearly budget against actual spending. executionRate is actual / budget, or 0
 * when the budget is 0 or less.
 */
package com.dalroza.xiaozhang.domain.finance

import kotlinx.serialization.Serializable

/** 某支出类别的年度预算与本年实际（万） */
@Serializable
data class BudgetExecution(
    val category: String,
    val budget: Double,
    val actual: Double
) {
    val executionRate: Double get() = if (budget > 0) actual / budget else 0.0
}
