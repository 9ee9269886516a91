/*
 * Gives the DAO implementations one path for SQL. A Row maps the cursor's current row to an
 * entity, and a Rows turns a whole cursor into one result. read, flow and write bind positional
 * arguments and run the statement through CoroutinesRoom. list and first lift a Row into a Rows,
 * while INT and FLOAT read the first column of a single-row aggregate. write delegates to
 * inTransaction, which the DAOs also call directly around Room's insert and update adapters.
 */
package com.dalroza.xiaozhang.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The query plumbing the hand-written DAO implementations share: every value is bound as a
 * parameter, one-shot reads release their statement at once, flows keep theirs until collected
 * away, and writes run in a transaction.
 */
final class RoomQueries {
  private RoomQueries() {
  }

  interface Rows<T> {
    T read(Cursor cursor);
  }

  /**
   * Reads only the row the cursor is on and must not move it, because list advances the cursor
   * itself between calls.
   */
  interface Row<T> {
    T read(Cursor cursor);
  }

  static <T> Rows<List<T>> list(final Row<T> row) {
    return cursor -> {
      // Sized from getCount, so the list need not grow while rows are added.
      final List<T> _result = new ArrayList<T>(cursor.getCount());
      while (cursor.moveToNext()) {
        _result.add(row.read(cursor));
      }
      return _result;
    };
  }

  static <T> Rows<T> first(final Row<T> row) {
    // Yields null when the query returns no row; any rows after the first are ignored.
    return cursor -> cursor.moveToFirst() ? row.read(cursor) : null;
  }

  /**
   * Falls back to 0 only when the cursor has no row at all.
   */
  static final Rows<Integer> INT = cursor -> cursor.moveToFirst() ? cursor.getInt(0) : 0;

  static final Rows<Float> FLOAT = cursor -> cursor.moveToFirst() ? cursor.getFloat(0) : 0f;

  /**
   * SQLite parameters are 1-based, so args[i] fills placeholder i + 1. For example, {"s1", 3,
   * true} binds ?1 to "s1", ?2 to 3 and ?3 to 1.
   */
  static void bind(final SupportSQLiteProgram program, final Object[] args) {
    for (int i = 0; i < args.length; i++) {
      final Object a = args[i];
      if (a == null) {
        program.bindNull(i + 1);
      } else if (a instanceof String) {
        program.bindString(i + 1, (String) a);
      } else if (a instanceof Boolean) {
        program.bindLong(i + 1, ((Boolean) a) ? 1 : 0);
      } else if (a instanceof Float || a instanceof Double) {
        program.bindDouble(i + 1, ((Number) a).doubleValue());
      } else {
        // Integer and Long arrive here; a value that is not a Number, String, Boolean or null
        // fails with ClassCastException.
        program.bindLong(i + 1, ((Number) a).longValue());
      }
    }
  }

  /**
   * Throws IllegalArgumentException when the cursor has no column of that name.
   */
  static int col(final Cursor cursor, final String name) {
    return cursor.getColumnIndexOrThrow(name);
  }

  /**
   * Returns Object in Kotlin's suspend-call convention, either the result or the marker that the
   * coroutine suspended.
   */
  static <T> Object read(final RoomDatabase db, final Rows<T> rows,
      final Continuation<? super T> $completion, final String sql, final Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bind(_statement, args);
    // Cancelling the calling coroutine signals this, which stops the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          return rows.read(_cursor);
        } finally {
          // The cursor is closed and the statement is handed back to Room's pool even when the
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The statement is acquired and bound once, then reused for each run. Room re-runs call and
   * emits again whenever the named table is invalidated.
   */
  static <T> Flow<T> flow(final RoomDatabase db, final String table, final Rows<T> rows,
      final String sql, final Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bind(_statement, args);
    return CoroutinesRoom.createFlow(db, false, new String[] {table}, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return rows.read(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to the pool only when this callable is finalized, since
        // every emission reuses it.
        _statement.release();
      }
    });
  }

  static Object write(final RoomDatabase db, final Continuation<? super Unit> $completion,
      final String sql, final Object... args) {
    // A write runs inside a transaction, so it commits or rolls back as one unit.
    return inTransaction(db, () -> {
      final SupportSQLiteStatement _stmt = db.compileStatement(sql);
      bind(_stmt, args);
      _stmt.executeUpdateDelete();
      return Unit.INSTANCE;
    }, $completion);
  }

  static <T> Object inTransaction(final RoomDatabase db, final Callable<T> body,
      final Continuation<? super T> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<T>() {
      @Override
      @NonNull
      public T call() throws Exception {
        // setTransactionSuccessful runs only when body returns normally. If body throws,
        // endTransaction in the finally block rolls back every change made inside the transaction.
        db.beginTransaction();
        try {
          final T _result = body.call();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }
}
