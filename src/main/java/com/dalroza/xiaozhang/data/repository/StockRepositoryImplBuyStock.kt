/*
 * Buys shares for a school. It checks the cost (price times shares) against the school's cash,
 * deducts the cash, and then grows an existing holding or creates a new one.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity
import java.util.UUID

suspend fun StockRepositoryImpl.buyStock(stockId: String, shares: Int, schoolId: String) {
    // Every failed check returns silently and leaves cash and holdings untouched.
    if (shares <= 0) return
    val stock = stockDao.getStockById(stockId) ?: return
    val cost = stock.price * shares
    val school = schoolRepository.getSchool() ?: return
    if (school.cash < cost) return

    schoolRepository.deductCash(cost)

    val existing = stockDao.getHolding(schoolId, stockId)
    if (existing != null) {
        val newShares = existing.shares + shares
        // Weighted average, for example 10 shares at 5 plus 10 bought at 7 gives (50 + 70) / 20 =
        // 6.
        val newAvgPrice = ((existing.avgBuyPrice * existing.shares) + cost) / newShares
        stockDao.updateHolding(existing.copy(shares = newShares, avgBuyPrice = newAvgPrice))
    } else {
        stockDao.insertHolding(
            StockHoldingEntity(
                id = UUID.randomUUID().toString(),
                stockId = stockId,
                shares = shares,
                avgBuyPrice = stock.price,
                schoolId = schoolId
            )
        )
    }
}
