/*
 * Creates one random daily price-history row for each stock of a school for the given game day,
 * then deletes that school's rows older than 180 days.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockPriceHistoryEntity
import kotlin.random.Random

internal suspend fun StockRepositoryImpl.recordDailyPrice(schoolId: String, gameDay: Int) {
    val stocks = stockDao.getStocks(schoolId)
    val histories = stocks.map { stock ->
        val open = stock.price
        // High and low each move away from the current price by up to half the volatility; for
        // example, price 100 with volatility 0.2 gives high ≤ 110 and low ≥ 90, and close is drawn
        // uniformly between them.
        val high = open * (1.0 + Random.nextDouble(0.0, stock.volatility * 0.5))
        val low = open * (1.0 - Random.nextDouble(0.0, stock.volatility * 0.5))
        val close = low + Random.nextDouble() * (high - low)

        StockPriceHistoryEntity(
            stockId = stock.id,
            schoolId = schoolId,
            day = gameDay,
            openPrice = open,
            closePrice = close,
            highPrice = high,
            lowPrice = low,
        )
    }
    stockDao.insertPriceHistories(histories)
    // Keep only last 180 days
    val cutoff = gameDay - 180
    // Pruning only happens once gameDay exceeds 180.
    if (cutoff > 0) stockDao.pruneOldPriceHistory(schoolId, cutoff)
}
