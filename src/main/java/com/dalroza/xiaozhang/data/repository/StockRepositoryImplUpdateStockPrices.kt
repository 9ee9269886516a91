/*
 * Advances each of a school's stocks by one simulated day: it sums a percent change from the pull
 * toward the IPO price, noise, the risk bias, a rare shock and any matching active events, then
 * clamps the change and stores the new price with a trend label.
 */
package com.dalroza.xiaozhang.data.repository

import kotlin.random.Random

internal suspend fun StockRepositoryImpl.updateStockPrices(schoolId: String) {
    val stocks = stockDao.getStocks(schoolId)
    stocks.forEach { stock ->
        // Mean-reversion: pull toward base price, add noise + trend + events
        val meanReversion = -((stock.price - stock.baseIPO) / stock.baseIPO) * 0.8
        val noise = (Random.nextDouble() - 0.5) * stock.volatility * 100
        val trendEffect = when (stock.risk) {
            "UP"   -> 0.15
            "DOWN" -> -0.15
            else   -> 0.0
        }

        var changePct = meanReversion + noise + trendEffect

        // Random event shocks (2% chance)
        if (Random.nextDouble() < 0.02) {
            val sign = if (Random.nextBoolean()) 1.0 else -1.0
            // A shock adds between 3 and 8 percent, in either direction.
            changePct += sign * (3.0 + Random.nextDouble() * 5.0)
        }

        // Apply active events
        activeEvents.forEach { event ->
            val eventEffect = event.priceImpactPercent / event.durationDays.coerceAtLeast(1)
            // Only the first matching branch applies, so an event that names both a sector and a
            // stock is counted once.
            when {
                event.affectedSector != null && stock.sector == event.affectedSector ->
                    changePct += eventEffect
                event.affectedStockId != null && event.affectedStockId == stock.id ->
                    changePct += eventEffect
                event.affectedSector == null && event.affectedStockId == null ->
                    changePct += eventEffect // Market-wide event
            }
        }

        // Clamp daily move and apply
        changePct = changePct.coerceIn(-10.0, 10.0)
        val newPrice = (stock.price * (1.0 + changePct / 100.0)).coerceAtLeast(1.0)
        val newTrend = when {
            changePct > 1.0  -> "UP"
            changePct < -1.0 -> "DOWN"
            else             -> "STABLE"
        }
        stockDao.updateStockPrice(stock.id, newPrice, newTrend)
    }
}
