/*
 * Fetches up to limit price points for a stock and returns them in the reverse of the DAO's order.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.model.StockPricePoint

suspend fun StockRepositoryImpl.getPriceHistory(stockId: String, schoolId: String, limit: Int): List<StockPricePoint> {
    return stockDao.getPriceHistory(stockId, schoolId, limit).map {
        StockPricePoint(it.day, it.openPrice, it.closePrice, it.highPrice, it.lowPrice)
    }.reversed()
}
