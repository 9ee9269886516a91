/*
 * Stores and reads school records in the SQLite table `schools` through Room, mapping each
 * SchoolEntity to and from 49 columns. The constructor creates three reusable statement holders:
 * an insert-or-replace, an update keyed by id, and a delete of every row. The suspend write
 * methods run these inside a transaction on Room's coroutine dispatcher. Both reads use the same
 * SELECT, which returns at most one row: getSchool runs it once, and getSchoolFlow runs it again
 * after each write to `schools`. Write statements bind values by position in their column list,
 * while reads look up each column by name.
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

import com.dalroza.xiaozhang.data.local.entity.SchoolEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All three write methods wrap their statement in a transaction, and both read methods repeat the
 * same row mapping. Adding or removing a column therefore means editing the two SQL strings, both
 * bind methods and both mappers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SchoolDao_Impl implements SchoolDao {
  // Every method below uses this database for its transactions, invalidation tracking and query
  // execution. Each statement holder also receives it, so that holder prepares its SQL against
  // this database.
  private final RoomDatabase __db;

  // Holder for the insert statement. It prepares the SQL once and reuses it, binding a fresh
  // entity on each call.
  private final EntityInsertionAdapter<SchoolEntity> __insertionAdapterOfSchoolEntity;

  // Holder for the update statement. Its handle call binds the entity, runs the UPDATE and returns
  // the number of changed rows.
  private final EntityDeletionOrUpdateAdapter<SchoolEntity> __updateAdapterOfSchoolEntity;

  // Shared DELETE statement. Callers must acquire it and release it afterwards so the prepared
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and creates the holders. No SQL is prepared here, because each holder
  // prepares its statement on first use.
  public SchoolDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each insert binds 49 values to the placeholders below, and placeholder n takes the nth
    // column in the list. Adding a column means extending the column list, the question marks and
    // bind together.
    this.__insertionAdapterOfSchoolEntity = new EntityInsertionAdapter<SchoolEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that if the new row clashes on a unique or primary key, the existing
        // row is deleted and the new one written in its place. Saving a school whose key already
        // exists therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `schools` (`id`,`name`,`principalName`,`cash`,`marketCap`,`reputation`,`starRating`,`foundedYear`,`currentYear`,`currentMonth`,`currentDay`,`campusLevel`,`levelUpYear`,`maxTeachers`,`branchSchools`,`hasOwnTextbook`,`hasOwnTech`,`totalCoursesReleased`,`totalRevenue`,`wasNearBankrupt`,`facilitiesJson`,`studentLifeJson`,`marketingCampaignsJson`,`stockInvestmentsJson`,`reputationJson`,`achievementJson`,`milestoneJson`,`teacherDevJson`,`clubJson`,`scholarshipJson`,`expansionJson`,`governmentJson`,`parentJson`,`policyJson`,`seasonalJson`,`conferenceJson`,`clubActivityJson`,`timetableJson`,`examJson`,`teachingConfigJson`,`statisticsJson`,`financialReportJson`,`pressureJson`,`competitorJson`,`crisisJson`,`alumniJson`,`employmentJson`,`headTeacherMapJson`,`lastSaveTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions are 1-based and follow the INSERT column list exactly. For example,
      // position 4 is cash and position 49 is lastSaveTime.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SchoolEntity entity) {
        // id comes first here and in the update, so placeholder 1 is the id column in both
        // statements.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getPrincipalName());
        // cash and marketCap are stored as SQLite REAL via bindDouble and read back with
        // getDouble, so they keep full double precision.
        statement.bindDouble(4, entity.getCash());
        statement.bindDouble(5, entity.getMarketCap());
        // reputation is bound as INTEGER with bindLong, and the mappers read it with getLong, so
        // the full 64-bit range round-trips.
        statement.bindLong(6, entity.getReputation());
        // starRating is widened to double here, and the mappers narrow it back with getFloat. A
        // value such as 4.5f therefore comes back unchanged.
        statement.bindDouble(7, entity.getStarRating());
        statement.bindLong(8, entity.getFoundedYear());
        statement.bindLong(9, entity.getCurrentYear());
        statement.bindLong(10, entity.getCurrentMonth());
        statement.bindLong(11, entity.getCurrentDay());
        statement.bindLong(12, entity.getCampusLevel());
        statement.bindLong(13, entity.getLevelUpYear());
        statement.bindLong(14, entity.getMaxTeachers());
        statement.bindLong(15, entity.getBranchSchools());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // mappers treat any non-zero value as true.
        final int _tmp = entity.getHasOwnTextbook() ? 1 : 0;
        statement.bindLong(16, _tmp);
        final int _tmp_1 = entity.getHasOwnTech() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        statement.bindLong(18, entity.getTotalCoursesReleased());
        statement.bindDouble(19, entity.getTotalRevenue());
        // wasNearBankrupt uses the same 1/0 encoding at position 20.
        final int _tmp_2 = entity.getWasNearBankrupt() ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        // Positions 21 to 48 are text columns whose names end in Json. They are written exactly as
        // the entity returns them, with no parsing or checking in this class.
        statement.bindString(21, entity.getFacilitiesJson());
        statement.bindString(22, entity.getStudentLifeJson());
        statement.bindString(23, entity.getMarketingCampaignsJson());
        statement.bindString(24, entity.getStockInvestmentsJson());
        statement.bindString(25, entity.getReputationJson());
        statement.bindString(26, entity.getAchievementJson());
        statement.bindString(27, entity.getMilestoneJson());
        statement.bindString(28, entity.getTeacherDevJson());
        statement.bindString(29, entity.getClubJson());
        statement.bindString(30, entity.getScholarshipJson());
        statement.bindString(31, entity.getExpansionJson());
        statement.bindString(32, entity.getGovernmentJson());
        statement.bindString(33, entity.getParentJson());
        statement.bindString(34, entity.getPolicyJson());
        statement.bindString(35, entity.getSeasonalJson());
        statement.bindString(36, entity.getConferenceJson());
        statement.bindString(37, entity.getClubActivityJson());
        statement.bindString(38, entity.getTimetableJson());
        statement.bindString(39, entity.getExamJson());
        statement.bindString(40, entity.getTeachingConfigJson());
        statement.bindString(41, entity.getStatisticsJson());
        statement.bindString(42, entity.getFinancialReportJson());
        statement.bindString(43, entity.getPressureJson());
        statement.bindString(44, entity.getCompetitorJson());
        statement.bindString(45, entity.getCrisisJson());
        statement.bindString(46, entity.getAlumniJson());
        statement.bindString(47, entity.getEmploymentJson());
        statement.bindString(48, entity.getHeadTeacherMapJson());
        // This is the last bound value: the statement has exactly 49 placeholders, so nothing may
        // be bound beyond this position.
        statement.bindLong(49, entity.getLastSaveTime());
      }
    };
    // The update targets the row whose id matches the entity. If no row has that id, nothing is
    // written and no error is raised, whereas insertSchool would create the row.
    this.__updateAdapterOfSchoolEntity = new EntityDeletionOrUpdateAdapter<SchoolEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement's changes. The
        // exception then leaves the transaction block in updateSchool before it is marked
        // successful, so that transaction is rolled back too.
        return "UPDATE OR ABORT `schools` SET `id` = ?,`name` = ?,`principalName` = ?,`cash` = ?,`marketCap` = ?,`reputation` = ?,`starRating` = ?,`foundedYear` = ?,`currentYear` = ?,`currentMonth` = ?,`currentDay` = ?,`campusLevel` = ?,`levelUpYear` = ?,`maxTeachers` = ?,`branchSchools` = ?,`hasOwnTextbook` = ?,`hasOwnTech` = ?,`totalCoursesReleased` = ?,`totalRevenue` = ?,`wasNearBankrupt` = ?,`facilitiesJson` = ?,`studentLifeJson` = ?,`marketingCampaignsJson` = ?,`stockInvestmentsJson` = ?,`reputationJson` = ?,`achievementJson` = ?,`milestoneJson` = ?,`teacherDevJson` = ?,`clubJson` = ?,`scholarshipJson` = ?,`expansionJson` = ?,`governmentJson` = ?,`parentJson` = ?,`policyJson` = ?,`seasonalJson` = ?,`conferenceJson` = ?,`clubActivityJson` = ?,`timetableJson` = ?,`examJson` = ?,`teachingConfigJson` = ?,`statisticsJson` = ?,`financialReportJson` = ?,`pressureJson` = ?,`competitorJson` = ?,`crisisJson` = ?,`alumniJson` = ?,`employmentJson` = ?,`headTeacherMapJson` = ?,`lastSaveTime` = ? WHERE `id` = ?";
      }

      // Positions 1 to 49 mirror the insert binding exactly, and the extra position 50 feeds the
      // WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SchoolEntity entity) {
        // Positions 1 and 50 both read getId, so the SET clause writes the id back to itself and
        // the key stays unchanged.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getPrincipalName());
        statement.bindDouble(4, entity.getCash());
        statement.bindDouble(5, entity.getMarketCap());
        statement.bindLong(6, entity.getReputation());
        statement.bindDouble(7, entity.getStarRating());
        statement.bindLong(8, entity.getFoundedYear());
        statement.bindLong(9, entity.getCurrentYear());
        statement.bindLong(10, entity.getCurrentMonth());
        statement.bindLong(11, entity.getCurrentDay());
        statement.bindLong(12, entity.getCampusLevel());
        statement.bindLong(13, entity.getLevelUpYear());
        statement.bindLong(14, entity.getMaxTeachers());
        statement.bindLong(15, entity.getBranchSchools());
        final int _tmp = entity.getHasOwnTextbook() ? 1 : 0;
        statement.bindLong(16, _tmp);
        final int _tmp_1 = entity.getHasOwnTech() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        statement.bindLong(18, entity.getTotalCoursesReleased());
        statement.bindDouble(19, entity.getTotalRevenue());
        final int _tmp_2 = entity.getWasNearBankrupt() ? 1 : 0;
        statement.bindLong(20, _tmp_2);
        statement.bindString(21, entity.getFacilitiesJson());
        statement.bindString(22, entity.getStudentLifeJson());
        statement.bindString(23, entity.getMarketingCampaignsJson());
        statement.bindString(24, entity.getStockInvestmentsJson());
        statement.bindString(25, entity.getReputationJson());
        statement.bindString(26, entity.getAchievementJson());
        statement.bindString(27, entity.getMilestoneJson());
        statement.bindString(28, entity.getTeacherDevJson());
        statement.bindString(29, entity.getClubJson());
        statement.bindString(30, entity.getScholarshipJson());
        statement.bindString(31, entity.getExpansionJson());
        statement.bindString(32, entity.getGovernmentJson());
        statement.bindString(33, entity.getParentJson());
        statement.bindString(34, entity.getPolicyJson());
        statement.bindString(35, entity.getSeasonalJson());
        statement.bindString(36, entity.getConferenceJson());
        statement.bindString(37, entity.getClubActivityJson());
        statement.bindString(38, entity.getTimetableJson());
        statement.bindString(39, entity.getExamJson());
        statement.bindString(40, entity.getTeachingConfigJson());
        statement.bindString(41, entity.getStatisticsJson());
        statement.bindString(42, entity.getFinancialReportJson());
        statement.bindString(43, entity.getPressureJson());
        statement.bindString(44, entity.getCompetitorJson());
        statement.bindString(45, entity.getCrisisJson());
        statement.bindString(46, entity.getAlumniJson());
        statement.bindString(47, entity.getEmploymentJson());
        statement.bindString(48, entity.getHeadTeacherMapJson());
        statement.bindLong(49, entity.getLastSaveTime());
        // Binds the WHERE `id` = ? placeholder. For example, an entity with id "s1" runs as UPDATE
        // ... WHERE `id` = 's1'.
        statement.bindString(50, entity.getId());
      }
    };
    // The delete has no arguments, so one prepared statement can be shared across calls without
    // rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in schools is removed, not only the one the reads
        // return.
        final String _query = "DELETE FROM schools";
        return _query;
      }
    };
  }

  // This is the Java form of a Kotlin suspend function: the result goes to the continuation, and
  // the Object return is either Unit or the coroutine suspension marker. The insert runs in its
  // own transaction, so a failure leaves the table as it was.
  @Override
  public Object insertSchool(final SchoolEntity school, final Continuation<? super Unit> continuation) {
    // The true flag tells Room this block opens a transaction, so it is dispatched on Room's
    // transaction dispatcher rather than the plain query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction begins before the insert, so the insert and its commit form one unit.
        // endTransaction in finally commits only if setTransactionSuccessful was reached;
        // otherwise it rolls back.
        __db.beginTransaction();
        try {
          // Binds the entity to the holder's cached statement and runs it. A second call with the
          // same id replaces the earlier row.
          __insertionAdapterOfSchoolEntity.insert(school);
          // Reached only when the insert did not throw. Without it, endTransaction would roll the
          // insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is always closed and never left
          // open on the connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend-style update of the row with the entity's id. It runs in its own transaction, with the
  // same commit and rollback rules as insertSchool.
  @Override
  public Object updateSchool(final SchoolEntity school, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 50 values and runs the UPDATE. Its count of changed rows is dropped,
          // so the caller cannot tell whether any row matched.
          __updateAdapterOfSchoolEntity.handle(school);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the whole table in one transaction. The outer try releases the shared statement and the
  // inner try ends the transaction, so both happen even if the delete throws.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the cached statement, or a new one if another call is still using it. It
        // must be paired with the release in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The transaction opens after the statement is acquired, so the inner finally ends it
          // before the outer finally releases the statement.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed, which is not used here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing returns the statement to its holder for the next call. Skipping this would
          // make each later call prepare a new statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a cold Flow that, once collected, emits the current school (or null) and emits again
  // after each write to the schools table.
  @Override
  public Flow<SchoolEntity> getSchoolFlow() {
    // LIMIT 1 returns at most one row. Because there is no ORDER BY, the row picked when several
    // exist follows SQLite's scan order.
    final String _sql = "SELECT * FROM schools LIMIT 1";
    // The query has zero arguments and is acquired once for the life of the Flow, so every
    // re-query reuses this same object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The table array lists what Room's invalidation
    // tracker watches, so writes to other tables do not trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"schools"}, new Callable<SchoolEntity>() {
      @Override
      @Nullable
      public SchoolEntity call() throws Exception {
        // No cancellation signal is passed here, unlike getSchool. maybeCopy false means the
        // cursor is read as returned rather than copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter. A missing
          // column throws IllegalArgumentException instead of reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrincipalName = CursorUtil.getColumnIndexOrThrow(_cursor, "principalName");
          final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
          final int _cursorIndexOfMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCap");
          final int _cursorIndexOfReputation = CursorUtil.getColumnIndexOrThrow(_cursor, "reputation");
          final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
          final int _cursorIndexOfFoundedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "foundedYear");
          final int _cursorIndexOfCurrentYear = CursorUtil.getColumnIndexOrThrow(_cursor, "currentYear");
          final int _cursorIndexOfCurrentMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMonth");
          final int _cursorIndexOfCurrentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDay");
          final int _cursorIndexOfCampusLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "campusLevel");
          final int _cursorIndexOfLevelUpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpYear");
          final int _cursorIndexOfMaxTeachers = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTeachers");
          final int _cursorIndexOfBranchSchools = CursorUtil.getColumnIndexOrThrow(_cursor, "branchSchools");
          final int _cursorIndexOfHasOwnTextbook = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwnTextbook");
          final int _cursorIndexOfHasOwnTech = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwnTech");
          final int _cursorIndexOfTotalCoursesReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCoursesReleased");
          final int _cursorIndexOfTotalRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRevenue");
          final int _cursorIndexOfWasNearBankrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "wasNearBankrupt");
          final int _cursorIndexOfFacilitiesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitiesJson");
          final int _cursorIndexOfStudentLifeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "studentLifeJson");
          final int _cursorIndexOfMarketingCampaignsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCampaignsJson");
          final int _cursorIndexOfStockInvestmentsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "stockInvestmentsJson");
          final int _cursorIndexOfReputationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reputationJson");
          final int _cursorIndexOfAchievementJson = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementJson");
          final int _cursorIndexOfMilestoneJson = CursorUtil.getColumnIndexOrThrow(_cursor, "milestoneJson");
          final int _cursorIndexOfTeacherDevJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherDevJson");
          final int _cursorIndexOfClubJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clubJson");
          final int _cursorIndexOfScholarshipJson = CursorUtil.getColumnIndexOrThrow(_cursor, "scholarshipJson");
          final int _cursorIndexOfExpansionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "expansionJson");
          final int _cursorIndexOfGovernmentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "governmentJson");
          final int _cursorIndexOfParentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "parentJson");
          final int _cursorIndexOfPolicyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "policyJson");
          final int _cursorIndexOfSeasonalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonalJson");
          final int _cursorIndexOfConferenceJson = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceJson");
          final int _cursorIndexOfClubActivityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clubActivityJson");
          final int _cursorIndexOfTimetableJson = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableJson");
          final int _cursorIndexOfExamJson = CursorUtil.getColumnIndexOrThrow(_cursor, "examJson");
          final int _cursorIndexOfTeachingConfigJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingConfigJson");
          final int _cursorIndexOfStatisticsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticsJson");
          final int _cursorIndexOfFinancialReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "financialReportJson");
          final int _cursorIndexOfPressureJson = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureJson");
          final int _cursorIndexOfCompetitorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorJson");
          final int _cursorIndexOfCrisisJson = CursorUtil.getColumnIndexOrThrow(_cursor, "crisisJson");
          final int _cursorIndexOfAlumniJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alumniJson");
          final int _cursorIndexOfEmploymentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "employmentJson");
          final int _cursorIndexOfHeadTeacherMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "headTeacherMapJson");
          // All 49 columns are resolved before any row is read, so a schema mismatch fails even
          // when the table is empty.
          final int _cursorIndexOfLastSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSaveTime");
          final SchoolEntity _result;
          // moveToFirst is false for an empty result, which leads to the null branch. Only the
          // first row is ever read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Each value is read through the index resolved above, not through its position in the
            // SELECT list.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPrincipalName;
            _tmpPrincipalName = _cursor.getString(_cursorIndexOfPrincipalName);
            final double _tmpCash;
            _tmpCash = _cursor.getDouble(_cursorIndexOfCash);
            final double _tmpMarketCap;
            _tmpMarketCap = _cursor.getDouble(_cursorIndexOfMarketCap);
            final long _tmpReputation;
            // Read as long to match the bindLong used on write.
            _tmpReputation = _cursor.getLong(_cursorIndexOfReputation);
            final float _tmpStarRating;
            // getFloat narrows the stored REAL back to the float that the entity constructor
            // takes.
            _tmpStarRating = _cursor.getFloat(_cursorIndexOfStarRating);
            final int _tmpFoundedYear;
            _tmpFoundedYear = _cursor.getInt(_cursorIndexOfFoundedYear);
            final int _tmpCurrentYear;
            _tmpCurrentYear = _cursor.getInt(_cursorIndexOfCurrentYear);
            final int _tmpCurrentMonth;
            _tmpCurrentMonth = _cursor.getInt(_cursorIndexOfCurrentMonth);
            final int _tmpCurrentDay;
            _tmpCurrentDay = _cursor.getInt(_cursorIndexOfCurrentDay);
            final int _tmpCampusLevel;
            _tmpCampusLevel = _cursor.getInt(_cursorIndexOfCampusLevel);
            final int _tmpLevelUpYear;
            _tmpLevelUpYear = _cursor.getInt(_cursorIndexOfLevelUpYear);
            final int _tmpMaxTeachers;
            _tmpMaxTeachers = _cursor.getInt(_cursorIndexOfMaxTeachers);
            final int _tmpBranchSchools;
            _tmpBranchSchools = _cursor.getInt(_cursorIndexOfBranchSchools);
            final boolean _tmpHasOwnTextbook;
            final int _tmp;
            // Any non-zero integer counts as true, so a stored 1 gives true and a stored 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfHasOwnTextbook);
            _tmpHasOwnTextbook = _tmp != 0;
            final boolean _tmpHasOwnTech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwnTech);
            _tmpHasOwnTech = _tmp_1 != 0;
            final int _tmpTotalCoursesReleased;
            _tmpTotalCoursesReleased = _cursor.getInt(_cursorIndexOfTotalCoursesReleased);
            final double _tmpTotalRevenue;
            _tmpTotalRevenue = _cursor.getDouble(_cursorIndexOfTotalRevenue);
            final boolean _tmpWasNearBankrupt;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasNearBankrupt);
            _tmpWasNearBankrupt = _tmp_2 != 0;
            // The text columns go into the entity as raw strings; no parsing happens in this
            // class.
            final String _tmpFacilitiesJson;
            _tmpFacilitiesJson = _cursor.getString(_cursorIndexOfFacilitiesJson);
            final String _tmpStudentLifeJson;
            _tmpStudentLifeJson = _cursor.getString(_cursorIndexOfStudentLifeJson);
            final String _tmpMarketingCampaignsJson;
            _tmpMarketingCampaignsJson = _cursor.getString(_cursorIndexOfMarketingCampaignsJson);
            final String _tmpStockInvestmentsJson;
            _tmpStockInvestmentsJson = _cursor.getString(_cursorIndexOfStockInvestmentsJson);
            final String _tmpReputationJson;
            _tmpReputationJson = _cursor.getString(_cursorIndexOfReputationJson);
            final String _tmpAchievementJson;
            _tmpAchievementJson = _cursor.getString(_cursorIndexOfAchievementJson);
            final String _tmpMilestoneJson;
            _tmpMilestoneJson = _cursor.getString(_cursorIndexOfMilestoneJson);
            final String _tmpTeacherDevJson;
            _tmpTeacherDevJson = _cursor.getString(_cursorIndexOfTeacherDevJson);
            final String _tmpClubJson;
            _tmpClubJson = _cursor.getString(_cursorIndexOfClubJson);
            final String _tmpScholarshipJson;
            _tmpScholarshipJson = _cursor.getString(_cursorIndexOfScholarshipJson);
            final String _tmpExpansionJson;
            _tmpExpansionJson = _cursor.getString(_cursorIndexOfExpansionJson);
            final String _tmpGovernmentJson;
            _tmpGovernmentJson = _cursor.getString(_cursorIndexOfGovernmentJson);
            final String _tmpParentJson;
            _tmpParentJson = _cursor.getString(_cursorIndexOfParentJson);
            final String _tmpPolicyJson;
            _tmpPolicyJson = _cursor.getString(_cursorIndexOfPolicyJson);
            final String _tmpSeasonalJson;
            _tmpSeasonalJson = _cursor.getString(_cursorIndexOfSeasonalJson);
            final String _tmpConferenceJson;
            _tmpConferenceJson = _cursor.getString(_cursorIndexOfConferenceJson);
            final String _tmpClubActivityJson;
            _tmpClubActivityJson = _cursor.getString(_cursorIndexOfClubActivityJson);
            final String _tmpTimetableJson;
            _tmpTimetableJson = _cursor.getString(_cursorIndexOfTimetableJson);
            final String _tmpExamJson;
            _tmpExamJson = _cursor.getString(_cursorIndexOfExamJson);
            final String _tmpTeachingConfigJson;
            _tmpTeachingConfigJson = _cursor.getString(_cursorIndexOfTeachingConfigJson);
            final String _tmpStatisticsJson;
            _tmpStatisticsJson = _cursor.getString(_cursorIndexOfStatisticsJson);
            final String _tmpFinancialReportJson;
            _tmpFinancialReportJson = _cursor.getString(_cursorIndexOfFinancialReportJson);
            final String _tmpPressureJson;
            _tmpPressureJson = _cursor.getString(_cursorIndexOfPressureJson);
            final String _tmpCompetitorJson;
            _tmpCompetitorJson = _cursor.getString(_cursorIndexOfCompetitorJson);
            final String _tmpCrisisJson;
            _tmpCrisisJson = _cursor.getString(_cursorIndexOfCrisisJson);
            final String _tmpAlumniJson;
            _tmpAlumniJson = _cursor.getString(_cursorIndexOfAlumniJson);
            final String _tmpEmploymentJson;
            _tmpEmploymentJson = _cursor.getString(_cursorIndexOfEmploymentJson);
            final String _tmpHeadTeacherMapJson;
            _tmpHeadTeacherMapJson = _cursor.getString(_cursorIndexOfHeadTeacherMapJson);
            final long _tmpLastSaveTime;
            // Read with getLong to match bindLong at position 49 on write.
            _tmpLastSaveTime = _cursor.getLong(_cursorIndexOfLastSaveTime);
            // The constructor arguments follow the same order as the INSERT column list.
            // Reordering the entity's constructor parameters requires changing this call in both
            // mappers.
            _result = new SchoolEntity(_tmpId,_tmpName,_tmpPrincipalName,_tmpCash,_tmpMarketCap,_tmpReputation,_tmpStarRating,_tmpFoundedYear,_tmpCurrentYear,_tmpCurrentMonth,_tmpCurrentDay,_tmpCampusLevel,_tmpLevelUpYear,_tmpMaxTeachers,_tmpBranchSchools,_tmpHasOwnTextbook,_tmpHasOwnTech,_tmpTotalCoursesReleased,_tmpTotalRevenue,_tmpWasNearBankrupt,_tmpFacilitiesJson,_tmpStudentLifeJson,_tmpMarketingCampaignsJson,_tmpStockInvestmentsJson,_tmpReputationJson,_tmpAchievementJson,_tmpMilestoneJson,_tmpTeacherDevJson,_tmpClubJson,_tmpScholarshipJson,_tmpExpansionJson,_tmpGovernmentJson,_tmpParentJson,_tmpPolicyJson,_tmpSeasonalJson,_tmpConferenceJson,_tmpClubActivityJson,_tmpTimetableJson,_tmpExamJson,_tmpTeachingConfigJson,_tmpStatisticsJson,_tmpFinancialReportJson,_tmpPressureJson,_tmpCompetitorJson,_tmpCrisisJson,_tmpAlumniJson,_tmpEmploymentJson,_tmpHeadTeacherMapJson,_tmpLastSaveTime);
          } else {
            // An empty table yields null, and the Flow emits that null as a value rather than
            // skipping it.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the query object is kept for the next
          // re-query.
          _cursor.close();
        }
      }

      // The query is released only when this callable is finalized, because the Flow may re-run it
      // any number of times and no earlier point marks it as finished.
      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the Flow's callable is gone.
        _statement.release();
      }
    });
  }

  // One-shot read of the same row as getSchoolFlow, delivered through the continuation. The result
  // is null when the table is empty.
  @Override
  public Object getSchool(final Continuation<? super SchoolEntity> continuation) {
    final String _sql = "SELECT * FROM schools LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is cancelled when the calling coroutine is cancelled, so the running query can be
    // aborted instead of run to completion.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without opening a transaction, and the signal links coroutine
    // cancellation to the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SchoolEntity>() {
      @Override
      @Nullable
      public SchoolEntity call() throws Exception {
        // Passing the same signal to the query lets SQLite observe the cancellation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // The name lookups and row mapping below match the Flow mapper, so any column change
          // must be made in both places.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPrincipalName = CursorUtil.getColumnIndexOrThrow(_cursor, "principalName");
          final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
          final int _cursorIndexOfMarketCap = CursorUtil.getColumnIndexOrThrow(_cursor, "marketCap");
          final int _cursorIndexOfReputation = CursorUtil.getColumnIndexOrThrow(_cursor, "reputation");
          final int _cursorIndexOfStarRating = CursorUtil.getColumnIndexOrThrow(_cursor, "starRating");
          final int _cursorIndexOfFoundedYear = CursorUtil.getColumnIndexOrThrow(_cursor, "foundedYear");
          final int _cursorIndexOfCurrentYear = CursorUtil.getColumnIndexOrThrow(_cursor, "currentYear");
          final int _cursorIndexOfCurrentMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMonth");
          final int _cursorIndexOfCurrentDay = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDay");
          final int _cursorIndexOfCampusLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "campusLevel");
          final int _cursorIndexOfLevelUpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpYear");
          final int _cursorIndexOfMaxTeachers = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTeachers");
          final int _cursorIndexOfBranchSchools = CursorUtil.getColumnIndexOrThrow(_cursor, "branchSchools");
          final int _cursorIndexOfHasOwnTextbook = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwnTextbook");
          final int _cursorIndexOfHasOwnTech = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOwnTech");
          final int _cursorIndexOfTotalCoursesReleased = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCoursesReleased");
          final int _cursorIndexOfTotalRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRevenue");
          final int _cursorIndexOfWasNearBankrupt = CursorUtil.getColumnIndexOrThrow(_cursor, "wasNearBankrupt");
          final int _cursorIndexOfFacilitiesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitiesJson");
          final int _cursorIndexOfStudentLifeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "studentLifeJson");
          final int _cursorIndexOfMarketingCampaignsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "marketingCampaignsJson");
          final int _cursorIndexOfStockInvestmentsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "stockInvestmentsJson");
          final int _cursorIndexOfReputationJson = CursorUtil.getColumnIndexOrThrow(_cursor, "reputationJson");
          final int _cursorIndexOfAchievementJson = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementJson");
          final int _cursorIndexOfMilestoneJson = CursorUtil.getColumnIndexOrThrow(_cursor, "milestoneJson");
          final int _cursorIndexOfTeacherDevJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherDevJson");
          final int _cursorIndexOfClubJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clubJson");
          final int _cursorIndexOfScholarshipJson = CursorUtil.getColumnIndexOrThrow(_cursor, "scholarshipJson");
          final int _cursorIndexOfExpansionJson = CursorUtil.getColumnIndexOrThrow(_cursor, "expansionJson");
          final int _cursorIndexOfGovernmentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "governmentJson");
          final int _cursorIndexOfParentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "parentJson");
          final int _cursorIndexOfPolicyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "policyJson");
          final int _cursorIndexOfSeasonalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonalJson");
          final int _cursorIndexOfConferenceJson = CursorUtil.getColumnIndexOrThrow(_cursor, "conferenceJson");
          final int _cursorIndexOfClubActivityJson = CursorUtil.getColumnIndexOrThrow(_cursor, "clubActivityJson");
          final int _cursorIndexOfTimetableJson = CursorUtil.getColumnIndexOrThrow(_cursor, "timetableJson");
          final int _cursorIndexOfExamJson = CursorUtil.getColumnIndexOrThrow(_cursor, "examJson");
          final int _cursorIndexOfTeachingConfigJson = CursorUtil.getColumnIndexOrThrow(_cursor, "teachingConfigJson");
          final int _cursorIndexOfStatisticsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticsJson");
          final int _cursorIndexOfFinancialReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "financialReportJson");
          final int _cursorIndexOfPressureJson = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureJson");
          final int _cursorIndexOfCompetitorJson = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorJson");
          final int _cursorIndexOfCrisisJson = CursorUtil.getColumnIndexOrThrow(_cursor, "crisisJson");
          final int _cursorIndexOfAlumniJson = CursorUtil.getColumnIndexOrThrow(_cursor, "alumniJson");
          final int _cursorIndexOfEmploymentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "employmentJson");
          final int _cursorIndexOfHeadTeacherMapJson = CursorUtil.getColumnIndexOrThrow(_cursor, "headTeacherMapJson");
          final int _cursorIndexOfLastSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSaveTime");
          final SchoolEntity _result;
          // An empty result skips the mapping and sets the result to null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPrincipalName;
            _tmpPrincipalName = _cursor.getString(_cursorIndexOfPrincipalName);
            final double _tmpCash;
            _tmpCash = _cursor.getDouble(_cursorIndexOfCash);
            final double _tmpMarketCap;
            _tmpMarketCap = _cursor.getDouble(_cursorIndexOfMarketCap);
            final long _tmpReputation;
            // Read as long to match bindLong on write, as in the Flow mapper.
            _tmpReputation = _cursor.getLong(_cursorIndexOfReputation);
            final float _tmpStarRating;
            // Narrows the stored double back to float, as in the Flow mapper.
            _tmpStarRating = _cursor.getFloat(_cursorIndexOfStarRating);
            final int _tmpFoundedYear;
            _tmpFoundedYear = _cursor.getInt(_cursorIndexOfFoundedYear);
            final int _tmpCurrentYear;
            _tmpCurrentYear = _cursor.getInt(_cursorIndexOfCurrentYear);
            final int _tmpCurrentMonth;
            _tmpCurrentMonth = _cursor.getInt(_cursorIndexOfCurrentMonth);
            final int _tmpCurrentDay;
            _tmpCurrentDay = _cursor.getInt(_cursorIndexOfCurrentDay);
            final int _tmpCampusLevel;
            _tmpCampusLevel = _cursor.getInt(_cursorIndexOfCampusLevel);
            final int _tmpLevelUpYear;
            _tmpLevelUpYear = _cursor.getInt(_cursorIndexOfLevelUpYear);
            final int _tmpMaxTeachers;
            _tmpMaxTeachers = _cursor.getInt(_cursorIndexOfMaxTeachers);
            final int _tmpBranchSchools;
            _tmpBranchSchools = _cursor.getInt(_cursorIndexOfBranchSchools);
            final boolean _tmpHasOwnTextbook;
            final int _tmp;
            // Turns the stored 1/0 back into a boolean for hasOwnTextbook, mirroring the Flow
            // mapper.
            _tmp = _cursor.getInt(_cursorIndexOfHasOwnTextbook);
            _tmpHasOwnTextbook = _tmp != 0;
            final boolean _tmpHasOwnTech;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasOwnTech);
            _tmpHasOwnTech = _tmp_1 != 0;
            final int _tmpTotalCoursesReleased;
            _tmpTotalCoursesReleased = _cursor.getInt(_cursorIndexOfTotalCoursesReleased);
            final double _tmpTotalRevenue;
            _tmpTotalRevenue = _cursor.getDouble(_cursorIndexOfTotalRevenue);
            final boolean _tmpWasNearBankrupt;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWasNearBankrupt);
            _tmpWasNearBankrupt = _tmp_2 != 0;
            final String _tmpFacilitiesJson;
            _tmpFacilitiesJson = _cursor.getString(_cursorIndexOfFacilitiesJson);
            final String _tmpStudentLifeJson;
            _tmpStudentLifeJson = _cursor.getString(_cursorIndexOfStudentLifeJson);
            final String _tmpMarketingCampaignsJson;
            _tmpMarketingCampaignsJson = _cursor.getString(_cursorIndexOfMarketingCampaignsJson);
            final String _tmpStockInvestmentsJson;
            _tmpStockInvestmentsJson = _cursor.getString(_cursorIndexOfStockInvestmentsJson);
            final String _tmpReputationJson;
            _tmpReputationJson = _cursor.getString(_cursorIndexOfReputationJson);
            final String _tmpAchievementJson;
            _tmpAchievementJson = _cursor.getString(_cursorIndexOfAchievementJson);
            final String _tmpMilestoneJson;
            _tmpMilestoneJson = _cursor.getString(_cursorIndexOfMilestoneJson);
            final String _tmpTeacherDevJson;
            _tmpTeacherDevJson = _cursor.getString(_cursorIndexOfTeacherDevJson);
            final String _tmpClubJson;
            _tmpClubJson = _cursor.getString(_cursorIndexOfClubJson);
            final String _tmpScholarshipJson;
            _tmpScholarshipJson = _cursor.getString(_cursorIndexOfScholarshipJson);
            final String _tmpExpansionJson;
            _tmpExpansionJson = _cursor.getString(_cursorIndexOfExpansionJson);
            final String _tmpGovernmentJson;
            _tmpGovernmentJson = _cursor.getString(_cursorIndexOfGovernmentJson);
            final String _tmpParentJson;
            _tmpParentJson = _cursor.getString(_cursorIndexOfParentJson);
            final String _tmpPolicyJson;
            _tmpPolicyJson = _cursor.getString(_cursorIndexOfPolicyJson);
            final String _tmpSeasonalJson;
            _tmpSeasonalJson = _cursor.getString(_cursorIndexOfSeasonalJson);
            final String _tmpConferenceJson;
            _tmpConferenceJson = _cursor.getString(_cursorIndexOfConferenceJson);
            final String _tmpClubActivityJson;
            _tmpClubActivityJson = _cursor.getString(_cursorIndexOfClubActivityJson);
            final String _tmpTimetableJson;
            _tmpTimetableJson = _cursor.getString(_cursorIndexOfTimetableJson);
            final String _tmpExamJson;
            _tmpExamJson = _cursor.getString(_cursorIndexOfExamJson);
            final String _tmpTeachingConfigJson;
            _tmpTeachingConfigJson = _cursor.getString(_cursorIndexOfTeachingConfigJson);
            final String _tmpStatisticsJson;
            _tmpStatisticsJson = _cursor.getString(_cursorIndexOfStatisticsJson);
            final String _tmpFinancialReportJson;
            _tmpFinancialReportJson = _cursor.getString(_cursorIndexOfFinancialReportJson);
            final String _tmpPressureJson;
            _tmpPressureJson = _cursor.getString(_cursorIndexOfPressureJson);
            final String _tmpCompetitorJson;
            _tmpCompetitorJson = _cursor.getString(_cursorIndexOfCompetitorJson);
            final String _tmpCrisisJson;
            _tmpCrisisJson = _cursor.getString(_cursorIndexOfCrisisJson);
            final String _tmpAlumniJson;
            _tmpAlumniJson = _cursor.getString(_cursorIndexOfAlumniJson);
            final String _tmpEmploymentJson;
            _tmpEmploymentJson = _cursor.getString(_cursorIndexOfEmploymentJson);
            final String _tmpHeadTeacherMapJson;
            _tmpHeadTeacherMapJson = _cursor.getString(_cursorIndexOfHeadTeacherMapJson);
            final long _tmpLastSaveTime;
            _tmpLastSaveTime = _cursor.getLong(_cursorIndexOfLastSaveTime);
            // Uses the same argument order as the Flow mapper and the INSERT column list.
            _result = new SchoolEntity(_tmpId,_tmpName,_tmpPrincipalName,_tmpCash,_tmpMarketCap,_tmpReputation,_tmpStarRating,_tmpFoundedYear,_tmpCurrentYear,_tmpCurrentMonth,_tmpCurrentDay,_tmpCampusLevel,_tmpLevelUpYear,_tmpMaxTeachers,_tmpBranchSchools,_tmpHasOwnTextbook,_tmpHasOwnTech,_tmpTotalCoursesReleased,_tmpTotalRevenue,_tmpWasNearBankrupt,_tmpFacilitiesJson,_tmpStudentLifeJson,_tmpMarketingCampaignsJson,_tmpStockInvestmentsJson,_tmpReputationJson,_tmpAchievementJson,_tmpMilestoneJson,_tmpTeacherDevJson,_tmpClubJson,_tmpScholarshipJson,_tmpExpansionJson,_tmpGovernmentJson,_tmpParentJson,_tmpPolicyJson,_tmpSeasonalJson,_tmpConferenceJson,_tmpClubActivityJson,_tmpTimetableJson,_tmpExamJson,_tmpTeachingConfigJson,_tmpStatisticsJson,_tmpFinancialReportJson,_tmpPressureJson,_tmpCompetitorJson,_tmpCrisisJson,_tmpAlumniJson,_tmpEmploymentJson,_tmpHeadTeacherMapJson,_tmpLastSaveTime);
          } else {
            // The null reaches the caller as a null SchoolEntity through the continuation.
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether the mapping succeeds or throws, so the cursor never stays open.
          _cursor.close();
          // Unlike the Flow, this query is used exactly once, so it goes back to Room's pool right
          // away.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room reads this list to find the type converters this DAO needs.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps directly to a String, double, float, long, int
    // or boolean that Room stores itself.
    return Collections.emptyList();
  }
}
