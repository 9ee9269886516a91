/*
 * Stores courses in the SQLite table courses through Room and converts each row to and from
 * CourseEntity, keyed by course id and grouped by schoolId. The constructor builds one insertion
 * adapter, one update adapter and four shared statements, and the write methods use them. Every
 * write method runs inside a database transaction through CoroutinesRoom.execute, so the calling
 * coroutine suspends until the change commits or rolls back. The read methods bind their
 * arguments, run a SELECT * query and copy the 24 columns of each row into a new CourseEntity.
 * They return a one-shot list, a single entity or null, or a Flow that runs the query again
 * whenever Room reports that the courses table has changed. The column order in the INSERT and
 * UPDATE text has to stay in step with the bind positions in the two adapters.
 */
package com.dalroza.xiaozhang.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalroza.xiaozhang.data.local.entity.CourseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements CourseDao over a single RoomDatabase. The suppression covers the whole class, so any
 * new unchecked or deprecation warning added inside it will not be reported either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseDao_Impl implements CourseDao {
  // Every adapter, shared statement and query here is tied to this database. It also supplies the
  // begin, mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Shared by insertCourse and insertCourses. Its SQL uses INSERT OR REPLACE, so inserting a row
  // that clashes with an existing one on a primary-key or unique constraint replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<CourseEntity> __insertionAdapterOfCourseEntity;

  // Used only by updateCourse. It rewrites an existing row matched by id and never creates one.
  private final EntityDeletionOrUpdateAdapter<CourseEntity> __updateAdapterOfCourseEntity;

  // Each shared statement keeps one compiled statement for reuse. Every use pairs acquire with
  // release in a finally block, so the next call can get the compiled statement back even after a
  // failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCoursesBySchool;

  // Backs fixBugs. Its SQL does the decrement and the zero check together in the database, so the
  // current count never has to be read into Java first.
  private final SharedSQLiteStatement __preparedStmtOfFixBugs;

  // Backs updateMarketingSpend. It takes two arguments, where the three delete and decrement
  // statements take one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMarketingSpend;

  // Only SQL text and binding rules are set up here. The statements are compiled inside the Room
  // classes when a method first acquires them, so constructing this object runs no SQL.
  public CourseDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseEntity = new EntityInsertionAdapter<CourseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Names all 24 columns in the same order that bind fills placeholders 1 to 24. Adding or
        // moving a column means changing this list and bind at the same position.
        return "INSERT OR REPLACE INTO `courses` (`id`,`name`,`subject`,`theme`,`courseType`,`targetDistrict`,`scale`,`preparationProgress`,`problemCount`,`qualityScore`,`designScore`,`status`,`teamIdsJson`,`methodIdsJson`,`ipId`,`enrollment`,`revenue`,`monthlyEnrollment`,`releaseDate`,`releaseYear`,`releaseMonth`,`heat`,`marketingSpend`,`schoolId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into the statement by position. The four float fields
      // (preparationProgress, qualityScore, designScore and heat) are widened and stored with
      // bindDouble, and the int problemCount is stored with bindLong.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseEntity entity) {
        // The text columns other than ipId are bound with no null check, so their getters are
        // expected to return non-null values whenever a course is written.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSubject());
        statement.bindString(4, entity.getTheme());
        statement.bindString(5, entity.getCourseType());
        statement.bindString(6, entity.getTargetDistrict());
        statement.bindString(7, entity.getScale());
        statement.bindDouble(8, entity.getPreparationProgress());
        statement.bindLong(9, entity.getProblemCount());
        statement.bindDouble(10, entity.getQualityScore());
        statement.bindDouble(11, entity.getDesignScore());
        statement.bindString(12, entity.getStatus());
        statement.bindString(13, entity.getTeamIdsJson());
        statement.bindString(14, entity.getMethodIdsJson());
        // ipId is the one nullable text column. A null reference becomes SQL NULL, and the read
        // paths detect it with isNull and turn it back into null.
        if (entity.getIpId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIpId());
        }
        statement.bindLong(16, entity.getEnrollment());
        statement.bindDouble(17, entity.getRevenue());
        statement.bindLong(18, entity.getMonthlyEnrollment());
        // releaseDate, releaseYear and releaseMonth are boxed and may be null. Each is checked
        // before binding, because passing a null Long or Integer to bindLong would unbox it and
        // throw NullPointerException.
        if (entity.getReleaseDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getReleaseDate());
        }
        if (entity.getReleaseYear() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getReleaseYear());
        }
        if (entity.getReleaseMonth() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getReleaseMonth());
        }
        // heat is a float like the three score fields, while marketingSpend and revenue are
        // doubles. All of them go through bindDouble, and the read side restores their own widths.
        statement.bindDouble(22, entity.getHeat());
        statement.bindDouble(23, entity.getMarketingSpend());
        // schoolId is written last. It is the column that deleteCoursesBySchool and all the list
        // queries filter on.
        statement.bindString(24, entity.getSchoolId());
      }
    };
    this.__updateAdapterOfCourseEntity = new EntityDeletionOrUpdateAdapter<CourseEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Overwrites every column of the row whose id equals placeholder 25. OR ABORT cancels only
        // this statement on a constraint violation and raises an exception, and the surrounding
        // transaction in updateCourse is then rolled back. An id that matches no row changes
        // nothing and raises no error.
        return "UPDATE OR ABORT `courses` SET `id` = ?,`name` = ?,`subject` = ?,`theme` = ?,`courseType` = ?,`targetDistrict` = ?,`scale` = ?,`preparationProgress` = ?,`problemCount` = ?,`qualityScore` = ?,`designScore` = ?,`status` = ?,`teamIdsJson` = ?,`methodIdsJson` = ?,`ipId` = ?,`enrollment` = ?,`revenue` = ?,`monthlyEnrollment` = ?,`releaseDate` = ?,`releaseYear` = ?,`releaseMonth` = ?,`heat` = ?,`marketingSpend` = ?,`schoolId` = ? WHERE `id` = ?";
      }

      // Uses the same positions 1 to 24 as the insertion bind, plus position 25 for the WHERE
      // clause. The two bind methods must change together.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CourseEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getSubject());
        statement.bindString(4, entity.getTheme());
        statement.bindString(5, entity.getCourseType());
        statement.bindString(6, entity.getTargetDistrict());
        statement.bindString(7, entity.getScale());
        statement.bindDouble(8, entity.getPreparationProgress());
        statement.bindLong(9, entity.getProblemCount());
        statement.bindDouble(10, entity.getQualityScore());
        statement.bindDouble(11, entity.getDesignScore());
        statement.bindString(12, entity.getStatus());
        statement.bindString(13, entity.getTeamIdsJson());
        statement.bindString(14, entity.getMethodIdsJson());
        if (entity.getIpId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getIpId());
        }
        statement.bindLong(16, entity.getEnrollment());
        statement.bindDouble(17, entity.getRevenue());
        statement.bindLong(18, entity.getMonthlyEnrollment());
        if (entity.getReleaseDate() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getReleaseDate());
        }
        if (entity.getReleaseYear() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getReleaseYear());
        }
        if (entity.getReleaseMonth() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getReleaseMonth());
        }
        statement.bindDouble(22, entity.getHeat());
        statement.bindDouble(23, entity.getMarketingSpend());
        statement.bindString(24, entity.getSchoolId());
        // Position 25 feeds WHERE id = ? from the same getter as position 1, so the row key never
        // changes. For example, an entity with id c1 sets id to c1 and touches only the row whose
        // id is c1.
        statement.bindString(25, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteCourse = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes the rows whose id equals the argument. An unknown id deletes nothing and is not
        // an error.
        final String _query = "DELETE FROM courses WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCoursesBySchool = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every course of one school in a single statement, whatever each course's status
        // is.
        final String _query = "DELETE FROM courses WHERE schoolId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFixBugs = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The problemCount > 0 guard stops the count at zero. A row at 3 becomes 2, a row at 0
        // stays 0, and an unknown id matches nothing. Each execution lowers a count by at most
        // one.
        final String _query = "UPDATE courses SET problemCount = problemCount - 1 WHERE id = ? AND problemCount > 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMarketingSpend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the spend to the given value rather than adding to it. Placeholder 1 is the amount
        // and placeholder 2 is the course id, which is the order updateMarketingSpend binds them
        // in.
        final String _query = "UPDATE courses SET marketingSpend = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written. Passing true to CoroutinesRoom.execute runs the callable on
  // Room's transaction path, and the callable also opens its own transaction around the insert.
  @Override
  public Object insertCourse(final CourseEntity course,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Every write here uses the same transaction pattern. setTransactionSuccessful runs only
        // after the statement succeeds, and endTransaction runs in finally. If the insert throws,
        // the transaction is never marked successful, so endTransaction rolls it back and the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseEntity.insert(course);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function returning Unit completes with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list inside one transaction, so if any row fails, none of the list is kept.
  // Each element goes through INSERT OR REPLACE. If two entries clash on a key, the later one in
  // the list is the one stored. An empty list commits an empty transaction.
  @Override
  public Object insertCourses(final List<CourseEntity> courses,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert with a collection binds and runs the shared insert statement once per element,
          // in iteration order.
          __insertionAdapterOfCourseEntity.insert(courses);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row that has this course's id. A course not yet in the table stays absent,
  // because only insertCourse creates rows.
  @Override
  public Object updateCourse(final CourseEntity course,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE and returns the number of changed rows. That count is dropped
          // here, so a missing row looks the same to the caller as a successful update.
          __updateAdapterOfCourseEntity.handle(course);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one course by id. The id is bound before the transaction opens. The shared statement
  // is released in the outer finally, so it is returned even when the delete or the commit throws.
  @Override
  public Object deleteCourse(final String courseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement for this delete. It must be matched by
        // the release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourse.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, courseId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement here, after endTransaction, keeps the statement's lifetime
          // wider than the transaction's in both the success and the failure path.
          __preparedStmtOfDeleteCourse.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all of a school's courses in one statement and one transaction, and a school with no
  // courses is a no-op. After the commit, a collector of getCoursesBySchoolFlow for that school
  // runs its query again and receives an empty list.
  @Override
  public Object deleteCoursesBySchool(final String schoolId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoursesBySchool.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, schoolId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed, and that count is discarded,
            // so callers cannot learn from this method how many courses existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCoursesBySchool.release(_stmt);
        }
      }
    }, $completion);
  }

  // Lowers one course's problemCount by one, relying on the SQL guard to stop at zero. Calling it
  // n times on a course whose count is k leaves max(k - n, 0). For example, k = 2 and n = 5 gives
  // 0.
  @Override
  public Object fixBugs(final String courseId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFixBugs.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, courseId);
        try {
          __db.beginTransaction();
          try {
            // A row already at zero and an unknown id both change no rows. The changed-row count
            // is dropped, so neither case is reported to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfFixBugs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces marketingSpend for one course with amount inside a transaction. No range check is
  // made on amount here, and an unknown course id updates nothing.
  @Override
  public Object updateMarketingSpend(final String courseId, final double amount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMarketingSpend.acquire();
        int _argIndex = 1;
        // Bind indices follow the order of the placeholders in the SQL text: the SET value comes
        // first and the WHERE id comes second. Reordering the SQL means reordering these binds.
        _stmt.bindDouble(_argIndex, amount);
        _argIndex = 2;
        _stmt.bindString(_argIndex, courseId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMarketingSpend.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the SELECT when collected, then runs it again each time Room reports
  // a write to courses, emitting a new list each time. The bound query is acquired once here,
  // outside the callable, because every re-run reuses the same statement and the same schoolId.
  @Override
  public Flow<List<CourseEntity>> getCoursesBySchoolFlow(final String schoolId) {
    final String _sql = "SELECT * FROM courses WHERE schoolId = ?";
    // acquire takes a query object from Room's pool sized for one bound argument. The finalize
    // override below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, schoolId);
    // The table-name array is what the Flow observes. A committed write to any row of courses,
    // even one for another school, triggers a new query and a new emission for this school.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"courses"}, new Callable<List<CourseEntity>>() {
      @Override
      @NonNull
      public List<CourseEntity> call() throws Exception {
        // Passes null for the cancellation signal, unlike the one-shot reads, so this query is not
        // interrupted through a signal once it has started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if any of the 24 names is
          // missing from the SELECT * result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfTargetDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDistrict");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfPreparationProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationProgress");
          final int _cursorIndexOfProblemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problemCount");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityScore");
          final int _cursorIndexOfDesignScore = CursorUtil.getColumnIndexOrThrow(_cursor, "designScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdsJson");
          final int _cursorIndexOfMethodIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "methodIdsJson");
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfMonthlyEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyEnrollment");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseYear");
          final int _cursorIndexOfReleaseMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMonth");
          final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
          final int _cursorIndexOfMarketingSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingSpend");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          // Presized to the cursor's row count so the list does not regrow. A school with no
          // courses gives an empty list, not null.
          final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseEntity _item;
            final String _tmpId;
            // The text columns here are read without an isNull check, which matches how insert and
            // update bind them without one.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpCourseType;
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            final String _tmpTargetDistrict;
            _tmpTargetDistrict = _cursor.getString(_cursorIndexOfTargetDistrict);
            final String _tmpScale;
            _tmpScale = _cursor.getString(_cursorIndexOfScale);
            final float _tmpPreparationProgress;
            // The value was stored as a double and is read with getFloat, which narrows it back to
            // float precision. A value such as 0.1f, widened on write, reads back as exactly 0.1f.
            _tmpPreparationProgress = _cursor.getFloat(_cursorIndexOfPreparationProgress);
            final int _tmpProblemCount;
            _tmpProblemCount = _cursor.getInt(_cursorIndexOfProblemCount);
            final float _tmpQualityScore;
            _tmpQualityScore = _cursor.getFloat(_cursorIndexOfQualityScore);
            final float _tmpDesignScore;
            _tmpDesignScore = _cursor.getFloat(_cursorIndexOfDesignScore);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamIdsJson;
            _tmpTeamIdsJson = _cursor.getString(_cursorIndexOfTeamIdsJson);
            final String _tmpMethodIdsJson;
            _tmpMethodIdsJson = _cursor.getString(_cursorIndexOfMethodIdsJson);
            final String _tmpIpId;
            // Nullable columns go through isNull first, so a stored SQL NULL becomes a null
            // reference instead of a default value.
            if (_cursor.isNull(_cursorIndexOfIpId)) {
              _tmpIpId = null;
            } else {
              _tmpIpId = _cursor.getString(_cursorIndexOfIpId);
            }
            final long _tmpEnrollment;
            // enrollment and monthlyEnrollment are read as long, while problemCount above is read
            // as int. The widths follow the entity's constructor parameters.
            _tmpEnrollment = _cursor.getLong(_cursorIndexOfEnrollment);
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final long _tmpMonthlyEnrollment;
            _tmpMonthlyEnrollment = _cursor.getLong(_cursorIndexOfMonthlyEnrollment);
            // The boxed Long and Integer keep a missing release value distinct from 0. A course
            // with no release date gets null here, not 0.
            final Long _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Integer _tmpReleaseMonth;
            if (_cursor.isNull(_cursorIndexOfReleaseMonth)) {
              _tmpReleaseMonth = null;
            } else {
              _tmpReleaseMonth = _cursor.getInt(_cursorIndexOfReleaseMonth);
            }
            final float _tmpHeat;
            _tmpHeat = _cursor.getFloat(_cursorIndexOfHeat);
            final double _tmpMarketingSpend;
            _tmpMarketingSpend = _cursor.getDouble(_cursorIndexOfMarketingSpend);
            final String _tmpSchoolId;
            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            // Constructor arguments are passed by position, in the same order as the INSERT column
            // list. Reordering the entity's parameters has to be mirrored here and in the other
            // row readers.
            _item = new CourseEntity(_tmpId,_tmpName,_tmpSubject,_tmpTheme,_tmpCourseType,_tmpTargetDistrict,_tmpScale,_tmpPreparationProgress,_tmpProblemCount,_tmpQualityScore,_tmpDesignScore,_tmpStatus,_tmpTeamIdsJson,_tmpMethodIdsJson,_tmpIpId,_tmpEnrollment,_tmpRevenue,_tmpMonthlyEnrollment,_tmpReleaseDate,_tmpReleaseYear,_tmpReleaseMonth,_tmpHeat,_tmpMarketingSpend,_tmpSchoolId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the query is not released here, because the
          // Flow may run this callable again with the same statement.
          _cursor.close();
        }
      }

      // finalize runs when the callable is garbage-collected, which is after the Flow can no
      // longer invoke it. Releasing the statement in the finally block above instead would return
      // it to the pool while later runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot version of the school query. It runs once on a read path outside any transaction (the
  // false flag), returns the school's courses or an empty list, and then releases the query.
  @Override
  public Object getCoursesBySchool(final String schoolId,
      final Continuation<? super List<CourseEntity>> $completion) {
    final String _sql = "SELECT * FROM courses WHERE schoolId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, schoolId);
    // The cancellation signal links coroutine cancellation to the running SQLite query, so
    // cancelling the caller can abort a long read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseEntity>>() {
      @Override
      @NonNull
      public List<CourseEntity> call() throws Exception {
        // The same signal is handed to the query, which lets execute cancel it while rows are
        // still being fetched.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfTargetDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDistrict");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfPreparationProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationProgress");
          final int _cursorIndexOfProblemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problemCount");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityScore");
          final int _cursorIndexOfDesignScore = CursorUtil.getColumnIndexOrThrow(_cursor, "designScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdsJson");
          final int _cursorIndexOfMethodIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "methodIdsJson");
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfMonthlyEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyEnrollment");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseYear");
          final int _cursorIndexOfReleaseMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMonth");
          final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
          final int _cursorIndexOfMarketingSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingSpend");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          // Sized from getCount, which walks the whole result once before the loop starts reading
          // rows.
          final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpCourseType;
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            final String _tmpTargetDistrict;
            _tmpTargetDistrict = _cursor.getString(_cursorIndexOfTargetDistrict);
            final String _tmpScale;
            _tmpScale = _cursor.getString(_cursorIndexOfScale);
            final float _tmpPreparationProgress;
            _tmpPreparationProgress = _cursor.getFloat(_cursorIndexOfPreparationProgress);
            final int _tmpProblemCount;
            _tmpProblemCount = _cursor.getInt(_cursorIndexOfProblemCount);
            final float _tmpQualityScore;
            _tmpQualityScore = _cursor.getFloat(_cursorIndexOfQualityScore);
            final float _tmpDesignScore;
            _tmpDesignScore = _cursor.getFloat(_cursorIndexOfDesignScore);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamIdsJson;
            _tmpTeamIdsJson = _cursor.getString(_cursorIndexOfTeamIdsJson);
            final String _tmpMethodIdsJson;
            _tmpMethodIdsJson = _cursor.getString(_cursorIndexOfMethodIdsJson);
            final String _tmpIpId;
            if (_cursor.isNull(_cursorIndexOfIpId)) {
              _tmpIpId = null;
            } else {
              _tmpIpId = _cursor.getString(_cursorIndexOfIpId);
            }
            final long _tmpEnrollment;
            _tmpEnrollment = _cursor.getLong(_cursorIndexOfEnrollment);
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final long _tmpMonthlyEnrollment;
            _tmpMonthlyEnrollment = _cursor.getLong(_cursorIndexOfMonthlyEnrollment);
            final Long _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Integer _tmpReleaseMonth;
            if (_cursor.isNull(_cursorIndexOfReleaseMonth)) {
              _tmpReleaseMonth = null;
            } else {
              _tmpReleaseMonth = _cursor.getInt(_cursorIndexOfReleaseMonth);
            }
            final float _tmpHeat;
            _tmpHeat = _cursor.getFloat(_cursorIndexOfHeat);
            final double _tmpMarketingSpend;
            _tmpMarketingSpend = _cursor.getDouble(_cursorIndexOfMarketingSpend);
            final String _tmpSchoolId;
            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            _item = new CourseEntity(_tmpId,_tmpName,_tmpSubject,_tmpTheme,_tmpCourseType,_tmpTargetDistrict,_tmpScale,_tmpPreparationProgress,_tmpProblemCount,_tmpQualityScore,_tmpDesignScore,_tmpStatus,_tmpTeamIdsJson,_tmpMethodIdsJson,_tmpIpId,_tmpEnrollment,_tmpRevenue,_tmpMonthlyEnrollment,_tmpReleaseDate,_tmpReleaseYear,_tmpReleaseMonth,_tmpHeat,_tmpMarketingSpend,_tmpSchoolId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor closes and goes back to Room's pool. Unlike
          // the Flow version, nothing uses it after this single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up one course by id and completes with the entity, or with null when no row has that id.
  @Override
  public Object getCourseById(final String courseId,
      final Continuation<? super CourseEntity> $completion) {
    final String _sql = "SELECT * FROM courses WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, courseId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Carries the same cancellation signal as the list reads, and like them it runs outside a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CourseEntity>() {
      @Override
      @Nullable
      public CourseEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfTargetDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDistrict");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfPreparationProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationProgress");
          final int _cursorIndexOfProblemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problemCount");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityScore");
          final int _cursorIndexOfDesignScore = CursorUtil.getColumnIndexOrThrow(_cursor, "designScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdsJson");
          final int _cursorIndexOfMethodIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "methodIdsJson");
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfMonthlyEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyEnrollment");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseYear");
          final int _cursorIndexOfReleaseMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMonth");
          final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
          final int _cursorIndexOfMarketingSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingSpend");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          final CourseEntity _result;
          // moveToFirst reads only the first matching row. Any further rows with the same id are
          // ignored, and an empty result sets _result to null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpCourseType;
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            final String _tmpTargetDistrict;
            _tmpTargetDistrict = _cursor.getString(_cursorIndexOfTargetDistrict);
            final String _tmpScale;
            _tmpScale = _cursor.getString(_cursorIndexOfScale);
            final float _tmpPreparationProgress;
            _tmpPreparationProgress = _cursor.getFloat(_cursorIndexOfPreparationProgress);
            final int _tmpProblemCount;
            _tmpProblemCount = _cursor.getInt(_cursorIndexOfProblemCount);
            final float _tmpQualityScore;
            _tmpQualityScore = _cursor.getFloat(_cursorIndexOfQualityScore);
            final float _tmpDesignScore;
            _tmpDesignScore = _cursor.getFloat(_cursorIndexOfDesignScore);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamIdsJson;
            _tmpTeamIdsJson = _cursor.getString(_cursorIndexOfTeamIdsJson);
            final String _tmpMethodIdsJson;
            _tmpMethodIdsJson = _cursor.getString(_cursorIndexOfMethodIdsJson);
            final String _tmpIpId;
            if (_cursor.isNull(_cursorIndexOfIpId)) {
              _tmpIpId = null;
            } else {
              _tmpIpId = _cursor.getString(_cursorIndexOfIpId);
            }
            final long _tmpEnrollment;
            _tmpEnrollment = _cursor.getLong(_cursorIndexOfEnrollment);
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final long _tmpMonthlyEnrollment;
            _tmpMonthlyEnrollment = _cursor.getLong(_cursorIndexOfMonthlyEnrollment);
            final Long _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Integer _tmpReleaseMonth;
            if (_cursor.isNull(_cursorIndexOfReleaseMonth)) {
              _tmpReleaseMonth = null;
            } else {
              _tmpReleaseMonth = _cursor.getInt(_cursorIndexOfReleaseMonth);
            }
            final float _tmpHeat;
            _tmpHeat = _cursor.getFloat(_cursorIndexOfHeat);
            final double _tmpMarketingSpend;
            _tmpMarketingSpend = _cursor.getDouble(_cursorIndexOfMarketingSpend);
            final String _tmpSchoolId;
            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            _result = new CourseEntity(_tmpId,_tmpName,_tmpSubject,_tmpTheme,_tmpCourseType,_tmpTargetDistrict,_tmpScale,_tmpPreparationProgress,_tmpProblemCount,_tmpQualityScore,_tmpDesignScore,_tmpStatus,_tmpTeamIdsJson,_tmpMethodIdsJson,_tmpIpId,_tmpEnrollment,_tmpRevenue,_tmpMonthlyEnrollment,_tmpReleaseDate,_tmpReleaseYear,_tmpReleaseMonth,_tmpHeat,_tmpMarketingSpend,_tmpSchoolId);
          } else {
            // The null result is why this callable is marked @Nullable, while every list-returning
            // callable here is @NonNull.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released even when row mapping throws, because both the close and the
          // release sit in the same finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Filters on both school and status. The status must equal the stored text exactly as it was
  // written through getStatus on insert or update.
  @Override
  public Object getCoursesByStatus(final String schoolId, final String status,
      final Continuation<? super List<CourseEntity>> $completion) {
    final String _sql = "SELECT * FROM courses WHERE schoolId = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, schoolId);
    // The second placeholder holds status, in the order the placeholders appear in the WHERE
    // clause. acquire was given 2, so both slots exist.
    _argIndex = 2;
    _statement.bindString(_argIndex, status);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseEntity>>() {
      @Override
      @NonNull
      public List<CourseEntity> call() throws Exception {
        // Runs with the cancellation signal created just above, so cancelling the caller ends this
        // read early.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfTargetDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDistrict");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfPreparationProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationProgress");
          final int _cursorIndexOfProblemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problemCount");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityScore");
          final int _cursorIndexOfDesignScore = CursorUtil.getColumnIndexOrThrow(_cursor, "designScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdsJson");
          final int _cursorIndexOfMethodIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "methodIdsJson");
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfMonthlyEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyEnrollment");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseYear");
          final int _cursorIndexOfReleaseMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMonth");
          final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
          final int _cursorIndexOfMarketingSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingSpend");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          // An unknown school, or a status that no course has, yields an empty list rather than
          // null.
          final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpCourseType;
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            final String _tmpTargetDistrict;
            _tmpTargetDistrict = _cursor.getString(_cursorIndexOfTargetDistrict);
            final String _tmpScale;
            _tmpScale = _cursor.getString(_cursorIndexOfScale);
            final float _tmpPreparationProgress;
            _tmpPreparationProgress = _cursor.getFloat(_cursorIndexOfPreparationProgress);
            final int _tmpProblemCount;
            _tmpProblemCount = _cursor.getInt(_cursorIndexOfProblemCount);
            final float _tmpQualityScore;
            _tmpQualityScore = _cursor.getFloat(_cursorIndexOfQualityScore);
            final float _tmpDesignScore;
            _tmpDesignScore = _cursor.getFloat(_cursorIndexOfDesignScore);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamIdsJson;
            _tmpTeamIdsJson = _cursor.getString(_cursorIndexOfTeamIdsJson);
            final String _tmpMethodIdsJson;
            _tmpMethodIdsJson = _cursor.getString(_cursorIndexOfMethodIdsJson);
            final String _tmpIpId;
            if (_cursor.isNull(_cursorIndexOfIpId)) {
              _tmpIpId = null;
            } else {
              _tmpIpId = _cursor.getString(_cursorIndexOfIpId);
            }
            final long _tmpEnrollment;
            _tmpEnrollment = _cursor.getLong(_cursorIndexOfEnrollment);
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final long _tmpMonthlyEnrollment;
            _tmpMonthlyEnrollment = _cursor.getLong(_cursorIndexOfMonthlyEnrollment);
            final Long _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Integer _tmpReleaseMonth;
            if (_cursor.isNull(_cursorIndexOfReleaseMonth)) {
              _tmpReleaseMonth = null;
            } else {
              _tmpReleaseMonth = _cursor.getInt(_cursorIndexOfReleaseMonth);
            }
            final float _tmpHeat;
            _tmpHeat = _cursor.getFloat(_cursorIndexOfHeat);
            final double _tmpMarketingSpend;
            _tmpMarketingSpend = _cursor.getDouble(_cursorIndexOfMarketingSpend);
            final String _tmpSchoolId;
            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            _item = new CourseEntity(_tmpId,_tmpName,_tmpSubject,_tmpTheme,_tmpCourseType,_tmpTargetDistrict,_tmpScale,_tmpPreparationProgress,_tmpProblemCount,_tmpQualityScore,_tmpDesignScore,_tmpStatus,_tmpTeamIdsJson,_tmpMethodIdsJson,_tmpIpId,_tmpEnrollment,_tmpRevenue,_tmpMonthlyEnrollment,_tmpReleaseDate,_tmpReleaseYear,_tmpReleaseMonth,_tmpHeat,_tmpMarketingSpend,_tmpSchoolId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A course counts as active when its status is one of the two literal texts PREPARING or
  // TESTING, written directly into the SQL. Any other stored text is excluded. Only schoolId is
  // bound, which is why acquire is given 1.
  @Override
  public Object getActiveCourses(final String schoolId,
      final Continuation<? super List<CourseEntity>> $completion) {
    final String _sql = "SELECT * FROM courses WHERE schoolId = ? AND status IN ('PREPARING', 'TESTING')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, schoolId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseEntity>>() {
      @Override
      @NonNull
      public List<CourseEntity> call() throws Exception {
        // Apart from the fixed status set, this read works like getCoursesBySchool: one run, a
        // cancellable query and release in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfTargetDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDistrict");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfPreparationProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationProgress");
          final int _cursorIndexOfProblemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problemCount");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityScore");
          final int _cursorIndexOfDesignScore = CursorUtil.getColumnIndexOrThrow(_cursor, "designScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdsJson");
          final int _cursorIndexOfMethodIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "methodIdsJson");
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfMonthlyEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyEnrollment");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseYear");
          final int _cursorIndexOfReleaseMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMonth");
          final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
          final int _cursorIndexOfMarketingSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingSpend");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          // Row order is not fixed, because the SQL has no ORDER BY. Callers that need a stable
          // order have to sort the list themselves.
          final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpCourseType;
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            final String _tmpTargetDistrict;
            _tmpTargetDistrict = _cursor.getString(_cursorIndexOfTargetDistrict);
            final String _tmpScale;
            _tmpScale = _cursor.getString(_cursorIndexOfScale);
            final float _tmpPreparationProgress;
            _tmpPreparationProgress = _cursor.getFloat(_cursorIndexOfPreparationProgress);
            final int _tmpProblemCount;
            _tmpProblemCount = _cursor.getInt(_cursorIndexOfProblemCount);
            final float _tmpQualityScore;
            _tmpQualityScore = _cursor.getFloat(_cursorIndexOfQualityScore);
            final float _tmpDesignScore;
            _tmpDesignScore = _cursor.getFloat(_cursorIndexOfDesignScore);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamIdsJson;
            _tmpTeamIdsJson = _cursor.getString(_cursorIndexOfTeamIdsJson);
            final String _tmpMethodIdsJson;
            _tmpMethodIdsJson = _cursor.getString(_cursorIndexOfMethodIdsJson);
            final String _tmpIpId;
            if (_cursor.isNull(_cursorIndexOfIpId)) {
              _tmpIpId = null;
            } else {
              _tmpIpId = _cursor.getString(_cursorIndexOfIpId);
            }
            final long _tmpEnrollment;
            _tmpEnrollment = _cursor.getLong(_cursorIndexOfEnrollment);
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final long _tmpMonthlyEnrollment;
            _tmpMonthlyEnrollment = _cursor.getLong(_cursorIndexOfMonthlyEnrollment);
            final Long _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Integer _tmpReleaseMonth;
            if (_cursor.isNull(_cursorIndexOfReleaseMonth)) {
              _tmpReleaseMonth = null;
            } else {
              _tmpReleaseMonth = _cursor.getInt(_cursorIndexOfReleaseMonth);
            }
            final float _tmpHeat;
            _tmpHeat = _cursor.getFloat(_cursorIndexOfHeat);
            final double _tmpMarketingSpend;
            _tmpMarketingSpend = _cursor.getDouble(_cursorIndexOfMarketingSpend);
            final String _tmpSchoolId;
            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            _item = new CourseEntity(_tmpId,_tmpName,_tmpSubject,_tmpTheme,_tmpCourseType,_tmpTargetDistrict,_tmpScale,_tmpPreparationProgress,_tmpProblemCount,_tmpQualityScore,_tmpDesignScore,_tmpStatus,_tmpTeamIdsJson,_tmpMethodIdsJson,_tmpIpId,_tmpEnrollment,_tmpRevenue,_tmpMonthlyEnrollment,_tmpReleaseDate,_tmpReleaseYear,_tmpReleaseMonth,_tmpHeat,_tmpMarketingSpend,_tmpSchoolId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Uses the single literal status RELEASED. A course whose status is neither RELEASED, PREPARING
  // nor TESTING is returned by neither this method nor getActiveCourses, and only
  // getCoursesBySchool or getCoursesByStatus will list it.
  @Override
  public Object getReleasedCourses(final String schoolId,
      final Continuation<? super List<CourseEntity>> $completion) {
    final String _sql = "SELECT * FROM courses WHERE schoolId = ? AND status = 'RELEASED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, schoolId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CourseEntity>>() {
      @Override
      @NonNull
      public List<CourseEntity> call() throws Exception {
        // Uses the same cancellable, non-transactional read as the other one-shot queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCourseType = CursorUtil.getColumnIndexOrThrow(_cursor, "courseType");
          final int _cursorIndexOfTargetDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDistrict");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
          final int _cursorIndexOfPreparationProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "preparationProgress");
          final int _cursorIndexOfProblemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "problemCount");
          final int _cursorIndexOfQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "qualityScore");
          final int _cursorIndexOfDesignScore = CursorUtil.getColumnIndexOrThrow(_cursor, "designScore");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTeamIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teamIdsJson");
          final int _cursorIndexOfMethodIdsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "methodIdsJson");
          final int _cursorIndexOfIpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ipId");
          final int _cursorIndexOfEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollment");
          final int _cursorIndexOfRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenue");
          final int _cursorIndexOfMonthlyEnrollment = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlyEnrollment");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfReleaseYear = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseYear");
          final int _cursorIndexOfReleaseMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseMonth");
          final int _cursorIndexOfHeat = CursorUtil.getColumnIndexOrThrow(_cursor, "heat");
          final int _cursorIndexOfMarketingSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingSpend");
          final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
          // As in the other list reads, rows are copied eagerly and the cursor is closed before
          // the list is returned, so the list does not depend on the database afterwards.
          final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CourseEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            final String _tmpTheme;
            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
            final String _tmpCourseType;
            _tmpCourseType = _cursor.getString(_cursorIndexOfCourseType);
            final String _tmpTargetDistrict;
            _tmpTargetDistrict = _cursor.getString(_cursorIndexOfTargetDistrict);
            final String _tmpScale;
            _tmpScale = _cursor.getString(_cursorIndexOfScale);
            final float _tmpPreparationProgress;
            _tmpPreparationProgress = _cursor.getFloat(_cursorIndexOfPreparationProgress);
            final int _tmpProblemCount;
            _tmpProblemCount = _cursor.getInt(_cursorIndexOfProblemCount);
            final float _tmpQualityScore;
            _tmpQualityScore = _cursor.getFloat(_cursorIndexOfQualityScore);
            final float _tmpDesignScore;
            _tmpDesignScore = _cursor.getFloat(_cursorIndexOfDesignScore);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpTeamIdsJson;
            _tmpTeamIdsJson = _cursor.getString(_cursorIndexOfTeamIdsJson);
            final String _tmpMethodIdsJson;
            _tmpMethodIdsJson = _cursor.getString(_cursorIndexOfMethodIdsJson);
            final String _tmpIpId;
            if (_cursor.isNull(_cursorIndexOfIpId)) {
              _tmpIpId = null;
            } else {
              _tmpIpId = _cursor.getString(_cursorIndexOfIpId);
            }
            final long _tmpEnrollment;
            _tmpEnrollment = _cursor.getLong(_cursorIndexOfEnrollment);
            final double _tmpRevenue;
            _tmpRevenue = _cursor.getDouble(_cursorIndexOfRevenue);
            final long _tmpMonthlyEnrollment;
            _tmpMonthlyEnrollment = _cursor.getLong(_cursorIndexOfMonthlyEnrollment);
            final Long _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getLong(_cursorIndexOfReleaseDate);
            }
            final Integer _tmpReleaseYear;
            if (_cursor.isNull(_cursorIndexOfReleaseYear)) {
              _tmpReleaseYear = null;
            } else {
              _tmpReleaseYear = _cursor.getInt(_cursorIndexOfReleaseYear);
            }
            final Integer _tmpReleaseMonth;
            if (_cursor.isNull(_cursorIndexOfReleaseMonth)) {
              _tmpReleaseMonth = null;
            } else {
              _tmpReleaseMonth = _cursor.getInt(_cursorIndexOfReleaseMonth);
            }
            final float _tmpHeat;
            _tmpHeat = _cursor.getFloat(_cursorIndexOfHeat);
            final double _tmpMarketingSpend;
            _tmpMarketingSpend = _cursor.getDouble(_cursorIndexOfMarketingSpend);
            final String _tmpSchoolId;
            _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
            _item = new CourseEntity(_tmpId,_tmpName,_tmpSubject,_tmpTheme,_tmpCourseType,_tmpTargetDistrict,_tmpScale,_tmpPreparationProgress,_tmpProblemCount,_tmpQualityScore,_tmpDesignScore,_tmpStatus,_tmpTeamIdsJson,_tmpMethodIdsJson,_tmpIpId,_tmpEnrollment,_tmpRevenue,_tmpMonthlyEnrollment,_tmpReleaseDate,_tmpReleaseYear,_tmpReleaseMonth,_tmpHeat,_tmpMarketingSpend,_tmpSchoolId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The release pairs with the acquire at the top of the method. It runs only after the
          // row copy finishes or fails.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to a String, a number or a boxed
  // number. teamIdsJson and methodIdsJson are stored and read as plain strings and are not parsed
  // in this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
