/*
 * Declares Room access to three school-scoped tables: stocks, the school's holdings in them, and
 * daily price history. Stock and holding lists can be read once or observed as a Flow that
 * re-emits on table changes. Each deleteXBySchool method clears one table, so clearing all three
 * for a school takes three calls.
 */
package com.dalroza.xiaozhang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalroza.xiaozhang.data.local.entity.StockEntity
import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity
import com.dalroza.xiaozhang.data.local.entity.StockPriceHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StockDao {
    /**
     * Sorted by sector first, then by name within each sector.
     */
    @Query("SELECT * FROM stocks WHERE schoolId = :schoolId ORDER BY sector, name")
    suspend fun getStocks(schoolId: String): List<StockEntity>

    @Query("SELECT * FROM stocks WHERE schoolId = :schoolId ORDER BY sector, name")
    fun getStocksFlow(schoolId: String): Flow<List<StockEntity>>

    @Query("SELECT * FROM stocks WHERE id = :stockId")
    suspend fun getStockById(stockId: String): StockEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStocks(stocks: List<StockEntity>)

    /**
     * The trend argument is stored in the risk column, and price and risk change together in one
     * statement.
     */
    @Query("UPDATE stocks SET price = :price, risk = :trend WHERE id = :stockId")
    suspend fun updateStockPrice(stockId: String, price: Double, trend: String)

    /**
     * LIMIT 1 returns the first match when several holdings share a school and stock; it returns
     * null when there are none.
     */
    @Query("SELECT * FROM stock_holdings WHERE schoolId = :schoolId AND stockId = :stockId LIMIT 1")
    suspend fun getHolding(schoolId: String, stockId: String): StockHoldingEntity?

    @Query("SELECT * FROM stock_holdings WHERE schoolId = :schoolId")
    suspend fun getHoldings(schoolId: String): List<StockHoldingEntity>

    @Query("SELECT * FROM stock_holdings WHERE schoolId = :schoolId")
    fun getHoldingsFlow(schoolId: String): Flow<List<StockHoldingEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHolding(holding: StockHoldingEntity)

    @Update
    suspend fun updateHolding(holding: StockHoldingEntity)

    @Query("DELETE FROM stock_holdings WHERE id = :holdingId")
    suspend fun deleteHolding(holdingId: String)

    @Insert
    suspend fun insertPriceHistories(histories: List<StockPriceHistoryEntity>)

    /**
     * Removes rows whose day is strictly below cutoffDay. A cutoff of 30 deletes day 29 and keeps
     * day 30.
     */
    @Query("DELETE FROM stock_price_history WHERE schoolId = :schoolId AND day < :cutoffDay")
    suspend fun pruneOldPriceHistory(schoolId: String, cutoffDay: Int)

    /** Newest first. */
    @Query("SELECT * FROM stock_price_history WHERE stockId = :stockId AND schoolId = :schoolId ORDER BY day DESC LIMIT :limit")
    suspend fun getPriceHistory(stockId: String, schoolId: String, limit: Int): List<StockPriceHistoryEntity>

    @Query("DELETE FROM stocks WHERE schoolId = :schoolId")
    suspend fun deleteStocksBySchool(schoolId: String)

    @Query("DELETE FROM stock_holdings WHERE schoolId = :schoolId")
    suspend fun deleteHoldingsBySchool(schoolId: String)

    @Query("DELETE FROM stock_price_history WHERE schoolId = :schoolId")
    suspend fun deletePriceHistoryBySchool(schoolId: String)
}
