package com.dalroza.xiaozhang.domain.model

/** 股票。trend is "UP", "DOWN" or "STABLE". */
data class Stock(
    val id: String,
    val name: String,
    val currentPrice: Double,
    val basePrice: Double,
    val volatility: Double,
    val trend: String,
    val sector: String,
    val schoolId: String
)

/** 持仓 */
data class StockHolding(
    val id: String,
    val stockId: String,
    val shares: Int,
    val avgBuyPrice: Double,
    val schoolId: String
)

/** One day of a stock's price history. */
data class StockPricePoint(
    val day: Int,
    val open: Double,
    val close: Double,
    val high: Double,
    val low: Double
)

/**
 * 股市事件。affectedStockId "__RANDOM__" picks one stock when applied; with neither a stock nor a
 * sector the whole market moves. priceImpactPercent is spread over durationDays.
 */
data class StockMarketEvent(
    val title: String,
    val description: String,
    val affectedStockId: String? = null,
    val affectedSector: String? = null,
    val priceImpactPercent: Double,
    val durationDays: Int,
    var remainingDays: Int = durationDays
)
