/*
 * Implements StockDao by hand on top of the RoomQueries helpers. Each read passes its SQL, its
 * positional arguments and a row mapper to RoomQueries.read or RoomQueries.flow. Each
 * single-statement write goes through RoomQueries.write. Whole-entity inserts and the holding
 * update use Room adapters built once in the constructor, and each runs inside
 * RoomQueries.inTransaction. The static mappers find columns by name, so the table's column order
 * does not matter, but every named column must exist.
 */
package com.dalroza.xiaozhang.data.local.dao;

import static com.dalroza.xiaozhang.data.local.dao.RoomQueries.col;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalroza.xiaozhang.data.local.entity.StockEntity;
import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity;
import com.dalroza.xiaozhang.data.local.entity.StockPriceHistoryEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/** Room-backed implementation of StockDao over `stocks`, `stock_holdings` and `stock_price_history`. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StockDao_Impl implements StockDao {
  // Arguments reach the StockEntity constructor by position, so their order here has to follow its
  // parameter order.
  private static final RoomQueries.Row<StockEntity> STOCK = c -> new StockEntity(
      c.getString(col(c, "id")), c.getString(col(c, "name")), c.getDouble(col(c, "price")),
      c.getDouble(col(c, "baseIPO")), c.getDouble(col(c, "volatility")),
      c.getString(col(c, "risk")), c.getString(col(c, "sector")), c.getString(col(c, "schoolId")));

  private static final RoomQueries.Row<StockHoldingEntity> HOLDING = c -> new StockHoldingEntity(
      c.getString(col(c, "id")), c.getString(col(c, "stockId")), c.getInt(col(c, "shares")),
      c.getDouble(col(c, "avgBuyPrice")), c.getString(col(c, "schoolId")));

  // The id column is read as a long and passed as the last constructor argument.
  private static final RoomQueries.Row<StockPriceHistoryEntity> HISTORY = c -> new StockPriceHistoryEntity(
      c.getString(col(c, "stockId")), c.getString(col(c, "schoolId")), c.getInt(col(c, "day")),
      c.getDouble(col(c, "openPrice")), c.getDouble(col(c, "closePrice")),
      c.getDouble(col(c, "highPrice")), c.getDouble(col(c, "lowPrice")), c.getLong(col(c, "id")));

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StockEntity> __insertionAdapterOfStockEntity;

  private final EntityInsertionAdapter<StockHoldingEntity> __insertionAdapterOfStockHoldingEntity;

  private final EntityDeletionOrUpdateAdapter<StockHoldingEntity> __updateAdapterOfStockHoldingEntity;

  private final EntityInsertionAdapter<StockPriceHistoryEntity> __insertionAdapterOfStockPriceHistoryEntity;

  public StockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The column list and the bound array must stay in the same order. Strings bind as TEXT, and
    // the Double price, baseIPO and volatility bind as REAL.
    this.__insertionAdapterOfStockEntity = new EntityInsertionAdapter<StockEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stocks` (`id`,`name`,`price`,`baseIPO`,`volatility`,`risk`,`sector`,`schoolId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StockEntity entity) {
        RoomQueries.bind(statement, new Object[] {entity.getId(), entity.getName(),
            entity.getPrice(), entity.getBaseIPO(), entity.getVolatility(), entity.getRisk(),
            entity.getSector(), entity.getSchoolId()});
      }
    };
    this.__insertionAdapterOfStockHoldingEntity = new EntityInsertionAdapter<StockHoldingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stock_holdings` (`id`,`stockId`,`shares`,`avgBuyPrice`,`schoolId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StockHoldingEntity entity) {
        // Shares __bindHolding with the update adapter, so both fill placeholders 1 to 5 in the
        // same column order.
        __bindHolding(statement, entity);
      }
    };
    this.__updateAdapterOfStockHoldingEntity = new EntityDeletionOrUpdateAdapter<StockHoldingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT fails the statement if the new values break a constraint, and
        // inTransaction then rolls the whole call back.
        return "UPDATE OR ABORT `stock_holdings` SET `id` = ?,`stockId` = ?,`shares` = ?,`avgBuyPrice` = ?,`schoolId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StockHoldingEntity entity) {
        __bindHolding(statement, entity);
        // Placeholder 6 is the WHERE id, after the five SET values from __bindHolding. A holding
        // with id h1 rewrites only row h1, and an id absent from the table changes no row.
        statement.bindString(6, entity.getId());
      }
    };
    this.__insertionAdapterOfStockPriceHistoryEntity = new EntityInsertionAdapter<StockPriceHistoryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is left to SQLite (AUTOINCREMENT), as every new row carries id 0.
        return "INSERT OR ABORT INTO `stock_price_history` (`stockId`,`schoolId`,`day`,`openPrice`,`closePrice`,`highPrice`,`lowPrice`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StockPriceHistoryEntity entity) {
        // Seven values for the seven listed columns. No id is bound, and day binds as a long while
        // the four prices bind as doubles.
        RoomQueries.bind(statement, new Object[] {entity.getStockId(), entity.getSchoolId(),
            entity.getDay(), entity.getOpenPrice(), entity.getClosePrice(), entity.getHighPrice(),
            entity.getLowPrice()});
      }
    };
  }

  private static void __bindHolding(final SupportSQLiteStatement statement,
      final StockHoldingEntity entity) {
    // shares binds as an integer and avgBuyPrice as a REAL, in the order the INSERT and UPDATE
    // columns list them.
    RoomQueries.bind(statement, new Object[] {entity.getId(), entity.getStockId(),
        entity.getShares(), entity.getAvgBuyPrice(), entity.getSchoolId()});
  }

  @Override
  public Object getStocks(final String schoolId,
      final Continuation<? super List<StockEntity>> $completion) {
    // list(STOCK) gives an empty list when the school has no stocks.
    return RoomQueries.read(__db, RoomQueries.list(STOCK), $completion, "SELECT * FROM stocks WHERE schoolId = ? ORDER BY sector, name", schoolId);
  }

  @Override
  public Flow<List<StockEntity>> getStocksFlow(final String schoolId) {
    // Only the stocks table is watched, so changes to holdings or price history do not re-run this
    // query.
    return RoomQueries.flow(__db, "stocks", RoomQueries.list(STOCK), "SELECT * FROM stocks WHERE schoolId = ? ORDER BY sector, name", schoolId);
  }

  @Override
  public Object getStockById(final String stockId,
      final Continuation<? super StockEntity> $completion) {
    // first(STOCK) gives null when no row has this id.
    return RoomQueries.read(__db, RoomQueries.first(STOCK), $completion, "SELECT * FROM stocks WHERE id = ?", stockId);
  }

  @Override
  public Object insertStocks(final List<StockEntity> stocks,
      final Continuation<? super Unit> $completion) {
    // The adapter inserts the stocks one at a time within a single transaction, so a failure
    // partway through stores none of them.
    return RoomQueries.inTransaction(__db, () -> {
      __insertionAdapterOfStockEntity.insert(stocks);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateStockPrice(final String stockId, final double price, final String trend,
      final Continuation<? super Unit> $completion) {
    // Arguments follow the placeholder order: price, trend, then stockId.
    return RoomQueries.write(__db, $completion, "UPDATE stocks SET price = ?, risk = ? WHERE id = ?", price, trend, stockId);
  }

  @Override
  public Object getHolding(final String schoolId, final String stockId,
      final Continuation<? super StockHoldingEntity> $completion) {
    return RoomQueries.read(__db, RoomQueries.first(HOLDING), $completion, "SELECT * FROM stock_holdings WHERE schoolId = ? AND stockId = ? LIMIT 1", schoolId, stockId);
  }

  @Override
  public Object getHoldings(final String schoolId,
      final Continuation<? super List<StockHoldingEntity>> $completion) {
    return RoomQueries.read(__db, RoomQueries.list(HOLDING), $completion, "SELECT * FROM stock_holdings WHERE schoolId = ?", schoolId);
  }

  @Override
  public Flow<List<StockHoldingEntity>> getHoldingsFlow(final String schoolId) {
    return RoomQueries.flow(__db, "stock_holdings", RoomQueries.list(HOLDING), "SELECT * FROM stock_holdings WHERE schoolId = ?", schoolId);
  }

  @Override
  public Object insertHolding(final StockHoldingEntity holding,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      __insertionAdapterOfStockHoldingEntity.insert(holding);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateHolding(final StockHoldingEntity holding,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      // handle runs the UPDATE for this holding and returns the number of changed rows, which is
      // dropped here.
      __updateAdapterOfStockHoldingEntity.handle(holding);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteHolding(final String holdingId,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM stock_holdings WHERE id = ?", holdingId);
  }

  @Override
  public Object insertPriceHistories(final List<StockPriceHistoryEntity> histories,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      // The rows are inserted one by one inside one transaction. An ABORT conflict on any row
      // rolls back the rows before it as well.
      __insertionAdapterOfStockPriceHistoryEntity.insert(histories);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object pruneOldPriceHistory(final String schoolId, final int cutoffDay,
      final Continuation<? super Unit> $completion) {
    // cutoffDay is an Integer argument, so RoomQueries.bind binds it as a long.
    return RoomQueries.write(__db, $completion, "DELETE FROM stock_price_history WHERE schoolId = ? AND day < ?", schoolId, cutoffDay);
  }

  @Override
  public Object getPriceHistory(final String stockId, final String schoolId, final int limit,
      final Continuation<? super List<StockPriceHistoryEntity>> $completion) {
    // limit is bound as a parameter like the ids; SQLite treats a negative LIMIT as no limit at
    // all.
    return RoomQueries.read(__db, RoomQueries.list(HISTORY), $completion, "SELECT * FROM stock_price_history WHERE stockId = ? AND schoolId = ? ORDER BY day DESC LIMIT ?", stockId, schoolId, limit);
  }

  @Override
  public Object deleteStocksBySchool(final String schoolId,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM stocks WHERE schoolId = ?", schoolId);
  }

  @Override
  public Object deleteHoldingsBySchool(final String schoolId,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM stock_holdings WHERE schoolId = ?", schoolId);
  }

  @Override
  public Object deletePriceHistoryBySchool(final String schoolId,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM stock_price_history WHERE schoolId = ?", schoolId);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column here maps directly to TEXT, REAL or INTEGER without a type
    // converter.
    return Collections.emptyList();
  }
}
