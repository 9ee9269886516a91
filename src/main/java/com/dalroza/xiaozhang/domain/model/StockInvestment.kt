/*
 * Serializable stock holding record; only currentPrice can change after the holding is created.
 */
package com.dalroza.xiaozhang.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class StockInvestment(
    val companyName: String,
    val shares: Int,
    val buyPrice: Double,
    var currentPrice: Double
)
