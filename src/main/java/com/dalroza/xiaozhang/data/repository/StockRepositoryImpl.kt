/*
 * Serves stocks and holdings from StockDao for the school whose id the SchoolRepository flow
 * currently carries, and keeps the market events in progress in memory. Price updates read
 * activeEvents, tickMarketEvents counts them down and drops the finished ones, and deleteBySchool
 * empties the list along with the school's rows. The two flows restart their DAO query whenever
 * the current school id changes, so collectors follow the loaded school without subscribing again.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.dao.StockDao
import com.dalroza.xiaozhang.data.local.entity.StockEntity
import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.data.repository.applyMarketEvent as applyMarketEventBody
import com.dalroza.xiaozhang.data.repository.buyStock as buyStockBody
import com.dalroza.xiaozhang.data.repository.getHoldings as getHoldingsBody
import com.dalroza.xiaozhang.data.repository.getPriceHistory as getPriceHistoryBody
import com.dalroza.xiaozhang.data.repository.recordDailyPrice as recordDailyPriceBody
import com.dalroza.xiaozhang.data.repository.sellStock as sellStockBody
import com.dalroza.xiaozhang.data.repository.updateStockPrices as updateStockPricesBody
import com.dalroza.xiaozhang.domain.model.Stock
import com.dalroza.xiaozhang.domain.model.StockHolding
import com.dalroza.xiaozhang.domain.model.StockMarketEvent
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StockRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The bodies live in the StockRepositoryImpl* extension files beside this class; the members whose
 * names the extensions share reach them through the *Body import aliases.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StockRepositoryImpl(
    internal val stockDao: StockDao,
    private val settingsDataStore: SettingsDataStore,
    internal val schoolRepository: SchoolRepository
) : StockRepository {
    /**
     * CopyOnWriteArrayList lets updateStockPrices iterate while events are added or removed, since
     * each forEach walks a snapshot. The list holds no school id, so it is shared by every school
     * this instance serves.
     */
    internal val activeEvents: MutableList<StockMarketEvent> = CopyOnWriteArrayList()

    /**
     * distinctUntilChanged keeps a new emission of the same school, as after a cash change, from
     * restarting the DAO query in transformLatest; only a switch to another id restarts it.
     */
    private val schoolId: Flow<String?> = schoolRepository.getSchoolFlow().map { it?.id }.distinctUntilChanged()

    internal fun toDomain(e: StockEntity) =
        Stock(e.id, e.name, e.price, e.baseIPO, e.volatility, e.risk, e.sector, e.schoolId)

    internal fun toDomain(e: StockHoldingEntity) =
        StockHolding(e.id, e.stockId, e.shares, e.avgBuyPrice, e.schoolId)

    override suspend fun getStocks(schoolId: String) = getStocksBody(schoolId)

    /**
     * transformLatest cancels the previous school's collection when a new id arrives; a null or
     * blank id emits one empty list.
     */
    override fun getStocksFlow(): Flow<List<Stock>> =
        schoolId.transformLatest { emitStocks(this, it) }

    override suspend fun initializeDefaultStocks(schoolId: String) = initializeDefaultStocksBody(schoolId)

    override suspend fun buyStock(stockId: String, shares: Int, schoolId: String) =
        buyStockBody(stockId, shares, schoolId)

    override suspend fun sellStock(stockId: String, schoolId: String, shares: Int) =
        sellStockBody(stockId, schoolId, shares)

    override suspend fun getHoldings(schoolId: String) = getHoldingsBody(schoolId)

    override fun getHoldingsFlow(): Flow<List<StockHolding>> =
        schoolId.transformLatest { emitHoldings(this, it) }

    override suspend fun getPriceHistory(stockId: String, schoolId: String, limit: Int) =
        getPriceHistoryBody(stockId, schoolId, limit)

    override suspend fun applyMarketEvent(event: StockMarketEvent, schoolId: String) =
        applyMarketEventBody(event, schoolId)

    /**
     * A copy, so callers don't see later removals, though it shares the event objects whose
     * remainingDays tickMarketEvents lowers.
     */
    override fun getActiveEvents(): List<StockMarketEvent> = activeEvents.toList()

    override fun tickMarketEvents(): List<StockMarketEvent> {
        // Example: an event with remainingDays 1 drops to 0 here and is returned as ended; one
        // with 3 stays with 2.
        activeEvents.forEach { it.remainingDays-- }
        val ended = activeEvents.filter { it.remainingDays <= 0 }
        activeEvents.removeAll(ended)
        return ended
    }

    override suspend fun recordDailyPrice(schoolId: String, gameDay: Int) =
        recordDailyPriceBody(schoolId, gameDay)

    override suspend fun updateStockPrices(schoolId: String) = updateStockPricesBody(schoolId)

    override suspend fun deleteBySchool(schoolId: String) {
        activeEvents.clear()
        stockDao.deleteHoldingsBySchool(schoolId)
        stockDao.deletePriceHistoryBySchool(schoolId)
        stockDao.deleteStocksBySchool(schoolId)
    }
}
