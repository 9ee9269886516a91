/*
 * Registers a market event as active for its full duration. First it resolves the random-stock
 * marker to a real stock of the school.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.engine.StockEventGenerator
import com.dalroza.xiaozhang.domain.model.StockMarketEvent

suspend fun StockRepositoryImpl.applyMarketEvent(event: StockMarketEvent, schoolId: String): Boolean {
    // "__RANDOM__" means the event hits a randomly chosen stock of the school
    val resolvedEvent = if (event.affectedStockId == StockEventGenerator.RANDOM_STOCK) {
        val stocks = stockDao.getStocks(schoolId)
        // If the school has no stocks, the event keeps the marker unchanged.
        if (stocks.isNotEmpty()) {
            event.copy(affectedStockId = stocks.random().id)
        } else {
            event
        }
    } else {
        event
    }
    // When no copy was made, this sets remainingDays on the caller's own event object.
    resolvedEvent.remainingDays = resolvedEvent.durationDays
    return activeEvents.add(resolvedEvent)
}
