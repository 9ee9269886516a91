package com.dalroza.xiaozhang.domain.repository

import com.dalroza.xiaozhang.domain.model.Stock
import com.dalroza.xiaozhang.domain.model.StockHolding
import com.dalroza.xiaozhang.domain.model.StockMarketEvent
import com.dalroza.xiaozhang.domain.model.StockPricePoint
import kotlinx.coroutines.flow.Flow

interface StockRepository {
    suspend fun getStocks(schoolId: String): List<Stock>

    /** Stocks of the current school (empty while there is none). */
    fun getStocksFlow(): Flow<List<Stock>>
    suspend fun initializeDefaultStocks(schoolId: String)

    /** Pays from the school's cash; does nothing when cash is short or shares is not positive. */
    suspend fun buyStock(stockId: String, shares: Int, schoolId: String)

    /** Credits the school; does nothing when fewer shares are held or shares is not positive. */
    suspend fun sellStock(stockId: String, schoolId: String, shares: Int)
    suspend fun getHoldings(schoolId: String): List<StockHolding>

    /** Holdings of the current school (empty while there is none). */
    fun getHoldingsFlow(): Flow<List<StockHolding>>

    /** Oldest first, at most limit days. */
    suspend fun getPriceHistory(stockId: String, schoolId: String, limit: Int): List<StockPricePoint>
    suspend fun applyMarketEvent(event: StockMarketEvent, schoolId: String): Boolean

    /** Events still moving prices. */
    fun getActiveEvents(): List<StockMarketEvent>

    /** Counts every active event down one day and drops those run out; returns the dropped. */
    fun tickMarketEvents(): List<StockMarketEvent>
    suspend fun recordDailyPrice(schoolId: String, gameDay: Int)
    suspend fun updateStockPrices(schoolId: String)
    suspend fun deleteBySchool(schoolId: String)
}
