/*
 * Tests the stock repository against the database that DbTest provides. The tests cover seeding
 * the default market, buying and selling with the school's cash, price moves with a daily history,
 * and timed market events. Each test creates its own school and passes its id to every call, then
 * re-reads cash and holdings so that the checks see what was persisted.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.DbTest
import com.dalroza.xiaozhang.domain.model.StockMarketEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StockRepositoryImplTest : DbTest() {

    @Test
    fun tradesMoveCashAndHoldingsAndShortCashOrSharesAreRefused() = runBlocking {
        val id = schools.createSchool("实验中学", "李校长").id // 200 万
        stocks.initializeDefaultStocks(id)
        // The second seeding still leaves 20 stocks, so initialization must not add the market
        // twice.
        stocks.initializeDefaultStocks(id)
        val all = stocks.getStocks(id)
        assertEquals(20, all.size)
        assertEquals(8, all.map { it.sector }.toSet().size)
        assertEquals(all, stocks.getStocksFlow().first())
        val xiaomi = all.single { it.name == "小米集团" } // 15.0
        // Re-reads the school row on each call, so every check sees the cash the repository saved.
        fun cash() = runBlocking { schools.getSchool()!!.cash }

        stocks.buyStock(xiaomi.id, 4, id) // 60
        db.stockDao().updateStockPrice(xiaomi.id, 30.0, "UP")
        // The price is changed through the DAO between the two buys. 4 shares at 15 plus 4 at 30
        // spend 180 of the 200, leaving 20, and the average price is 180 / 8 = 22.5.
        stocks.buyStock(xiaomi.id, 4, id) // 120
        assertEquals(20.0, cash(), 1e-9)
        val holding = stocks.getHoldings(id).single()
        assertEquals(8, holding.shares)
        assertEquals((60.0 + 120.0) / 8, holding.avgBuyPrice, 1e-9)
        assertEquals(listOf(holding), stocks.getHoldingsFlow().first())

        // All four calls must be refused without side effects: 1 share at 30 exceeds the 20 cash,
        // the buy quantity is negative, 9 shares are sold from 8, and the sale is negative.
        stocks.buyStock(xiaomi.id, 1, id) // 30 > 20
        stocks.buyStock(xiaomi.id, -5, id)
        stocks.sellStock(xiaomi.id, id, 9)
        stocks.sellStock(xiaomi.id, id, -1)
        assertEquals(20.0, cash(), 1e-9)
        assertEquals(listOf(holding), stocks.getHoldings(id))

        // Sales pay the current price of 30. Selling 3 adds 90, and the last 5 add 150. A holding
        // sold down to zero shares disappears.
        stocks.sellStock(xiaomi.id, id, 3)
        assertEquals(110.0, cash(), 1e-9)
        assertEquals(5, stocks.getHoldings(id).single().shares)
        stocks.sellStock(xiaomi.id, id, 5)
        assertEquals(260.0, cash(), 1e-9)
        assertTrue(stocks.getHoldings(id).isEmpty())
    }

    @Test
    fun pricesMoveAndDailyHistoryIsKeptFor180Days() = runBlocking {
        val id = schools.createSchool("实验中学", "李校长").id
        stocks.initializeDefaultStocks(id)
        val before = stocks.getStocks(id)
        // Day 1 is recorded before the price update and day 2 after it. So day 1 opens at the
        // seeded price and day 2 at the moved price.
        stocks.recordDailyPrice(id, 1)
        stocks.updateStockPrices(id)
        stocks.recordDailyPrice(id, 2)
        val after = stocks.getStocks(id)
        assertTrue(after.zip(before).any { (a, b) -> a.currentPrice != b.currentPrice })
        assertTrue(after.all { it.currentPrice >= 1.0 && it.trend in setOf("UP", "DOWN", "STABLE") })

        val stock = after.first()
        val history = stocks.getPriceHistory(stock.id, id, 10)
        assertEquals(listOf(1, 2), history.map { it.day })
        assertEquals(before.first().currentPrice, history[0].open, 1e-9)
        assertEquals(stock.currentPrice, history[1].open, 1e-9)
        assertTrue(history.all { it.low <= it.close && it.close <= it.high })

        // Days 1 and 2 fall below the cutoff and are pruned.
        stocks.recordDailyPrice(id, 200) // cutoff day 20
        assertEquals(listOf(200), stocks.getPriceHistory(stock.id, id, 10).map { it.day })
    }

    @Test
    fun marketEventsHitARandomStockAndRunOut() = runBlocking {
        val id = schools.createSchool("实验中学", "李校长").id
        stocks.initializeDefaultStocks(id)
        // Applying the event replaces the placeholder id with the id of one real stock of this
        // school.
        val event = StockMarketEvent("利好", "政策支持", affectedStockId = "__RANDOM__", priceImpactPercent = 6.0, durationDays = 2)
        assertTrue(stocks.applyMarketEvent(event, id))
        val active = stocks.getActiveEvents().single()
        assertTrue(active.affectedStockId in stocks.getStocks(id).map { it.id })
        // With a duration of 2, the first tick expires nothing. The second tick returns the event
        // and drops it from the active list.
        assertTrue(stocks.tickMarketEvents().isEmpty())
        assertEquals(listOf(active), stocks.tickMarketEvents())
        assertTrue(stocks.getActiveEvents().isEmpty())

        stocks.deleteBySchool(id)
        assertTrue(stocks.getStocks(id).isEmpty())
        assertNull(db.stockDao().getStockById(active.affectedStockId!!))
    }
}
