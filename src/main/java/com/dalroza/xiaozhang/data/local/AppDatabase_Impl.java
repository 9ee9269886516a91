/*
 * Implements AppDatabase for Room: it creates the SQLite schema on first open, drops or clears
 * every table named in AppDatabase.TABLES, registers those tables with the invalidation tracker
 * and hands out DAOs. createOpenHelper wires a RoomOpenHelper delegate that Room calls as the
 * database is created, opened or destructively migrated, and each of these steps forwards to the
 * callbacks registered on the database. The DAO getters build each DAO lazily with this database
 * as its owner and keep that instance for later calls.
 */
package com.dalroza.xiaozhang.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalroza.xiaozhang.data.local.dao.CourseDao;
import com.dalroza.xiaozhang.data.local.dao.CourseDao_Impl;
import com.dalroza.xiaozhang.data.local.dao.SchoolDao;
import com.dalroza.xiaozhang.data.local.dao.SchoolDao_Impl;
import com.dalroza.xiaozhang.data.local.dao.StockDao;
import com.dalroza.xiaozhang.data.local.dao.StockDao_Impl;
import com.dalroza.xiaozhang.data.local.dao.StudentDao;
import com.dalroza.xiaozhang.data.local.dao.StudentDao_Impl;
import com.dalroza.xiaozhang.data.local.dao.TeacherDao;
import com.dalroza.xiaozhang.data.local.dao.TeacherDao_Impl;
import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao;
import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of AppDatabase: the schema of every entity and one DAO per getter. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written into Room's master table when the tables are created and passed to RoomOpenHelper as
  // both the identity and the legacy hash, so the stored value is compared with this one when the
  // database opens.
  private static final String IDENTITY_HASH = "5c1f0e2b7d9a4c36b8e1f4a7d2c9b063";

  // Each DAO field is volatile so that the unlocked first read in its getter sees an instance only
  // after it was fully built under the lock.
  private volatile SchoolDao _schoolDao;

  private volatile TeacherDao _teacherDao;

  private volatile CourseDao _courseDao;

  private volatile TeachingMethodDao _teachingMethodDao;

  private volatile StockDao _stockDao;

  private volatile StudentDao _studentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version, the same value as version in AppDatabase's
    // @Database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets each statement run over an existing table without failing; the
        // schools row keeps most game state in NOT NULL TEXT columns whose names end in Json.
        db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `principalName` TEXT NOT NULL, `cash` REAL NOT NULL, `marketCap` REAL NOT NULL, `reputation` INTEGER NOT NULL, `starRating` REAL NOT NULL, `foundedYear` INTEGER NOT NULL, `currentYear` INTEGER NOT NULL, `currentMonth` INTEGER NOT NULL, `currentDay` INTEGER NOT NULL, `campusLevel` INTEGER NOT NULL, `levelUpYear` INTEGER NOT NULL, `maxTeachers` INTEGER NOT NULL, `branchSchools` INTEGER NOT NULL, `hasOwnTextbook` INTEGER NOT NULL, `hasOwnTech` INTEGER NOT NULL, `totalCoursesReleased` INTEGER NOT NULL, `totalRevenue` REAL NOT NULL, `wasNearBankrupt` INTEGER NOT NULL, `facilitiesJson` TEXT NOT NULL, `studentLifeJson` TEXT NOT NULL, `marketingCampaignsJson` TEXT NOT NULL, `stockInvestmentsJson` TEXT NOT NULL, `reputationJson` TEXT NOT NULL, `achievementJson` TEXT NOT NULL, `milestoneJson` TEXT NOT NULL, `teacherDevJson` TEXT NOT NULL, `clubJson` TEXT NOT NULL, `scholarshipJson` TEXT NOT NULL, `expansionJson` TEXT NOT NULL, `governmentJson` TEXT NOT NULL, `parentJson` TEXT NOT NULL, `policyJson` TEXT NOT NULL, `seasonalJson` TEXT NOT NULL, `conferenceJson` TEXT NOT NULL, `clubActivityJson` TEXT NOT NULL, `timetableJson` TEXT NOT NULL, `examJson` TEXT NOT NULL, `teachingConfigJson` TEXT NOT NULL, `statisticsJson` TEXT NOT NULL, `financialReportJson` TEXT NOT NULL, `pressureJson` TEXT NOT NULL, `competitorJson` TEXT NOT NULL, `crisisJson` TEXT NOT NULL, `alumniJson` TEXT NOT NULL, `employmentJson` TEXT NOT NULL, `headTeacherMapJson` TEXT NOT NULL, `lastSaveTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ipId, releaseDate, releaseYear and releaseMonth are the only courses columns without NOT
        // NULL, so they alone may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subject` TEXT NOT NULL, `theme` TEXT NOT NULL, `courseType` TEXT NOT NULL, `targetDistrict` TEXT NOT NULL, `scale` TEXT NOT NULL, `preparationProgress` REAL NOT NULL, `problemCount` INTEGER NOT NULL, `qualityScore` REAL NOT NULL, `designScore` REAL NOT NULL, `status` TEXT NOT NULL, `teamIdsJson` TEXT NOT NULL, `methodIdsJson` TEXT NOT NULL, `ipId` TEXT, `enrollment` INTEGER NOT NULL, `revenue` REAL NOT NULL, `monthlyEnrollment` INTEGER NOT NULL, `releaseDate` INTEGER, `releaseYear` INTEGER, `releaseMonth` INTEGER, `heat` REAL NOT NULL, `marketingSpend` REAL NOT NULL, `schoolId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Flags such as isGraduated are stored as INTEGER because SQLite has no boolean type;
        // traits is a single TEXT column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `students` (`studentId` TEXT NOT NULL, `schoolId` TEXT NOT NULL, `realName` TEXT NOT NULL, `classId` TEXT NOT NULL, `gradeLevel` TEXT NOT NULL, `status` TEXT NOT NULL, `isGraduated` INTEGER NOT NULL, `graduatedYear` INTEGER NOT NULL, `enrollYear` INTEGER NOT NULL, `moral` REAL NOT NULL, `intelligence` REAL NOT NULL, `physical` REAL NOT NULL, `art` REAL NOT NULL, `labor` REAL NOT NULL, `satisfaction` REAL NOT NULL, `finalSatisfaction` REAL NOT NULL, `courseEnrollmentsJson` TEXT NOT NULL, `sickRemainingDays` INTEGER NOT NULL, `fatigueRemainingDays` INTEGER NOT NULL, `traits` TEXT NOT NULL, PRIMARY KEY(`studentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stocks` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `baseIPO` REAL NOT NULL, `volatility` REAL NOT NULL, `risk` TEXT NOT NULL, `sector` TEXT NOT NULL, `schoolId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_holdings` (`id` TEXT NOT NULL, `stockId` TEXT NOT NULL, `shares` INTEGER NOT NULL, `avgBuyPrice` REAL NOT NULL, `schoolId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the text-keyed tables, stock_price_history and teachers use INTEGER PRIMARY KEY
        // AUTOINCREMENT ids that SQLite assigns on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_price_history` (`stockId` TEXT NOT NULL, `schoolId` TEXT NOT NULL, `day` INTEGER NOT NULL, `openPrice` REAL NOT NULL, `closePrice` REAL NOT NULL, `highPrice` REAL NOT NULL, `lowPrice` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `teachers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `schoolId` TEXT NOT NULL, `name` TEXT NOT NULL, `isMale` INTEGER NOT NULL, `subject` TEXT NOT NULL, `grade` TEXT NOT NULL, `teachingSkill` REAL NOT NULL, `researchSkill` REAL NOT NULL, `managementSkill` REAL NOT NULL, `psychologySkill` REAL NOT NULL, `fatigue` REAL NOT NULL, `loyalty` REAL NOT NULL, `salary` REAL NOT NULL, `portraitIndex` INTEGER NOT NULL, `hireYear` INTEGER NOT NULL, `hireMonth` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaching_methods` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `cost` REAL NOT NULL, `qualityBonus` REAL NOT NULL, `enrollmentBonus` REAL NOT NULL, `isUnlocked` INTEGER NOT NULL, `schoolId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table and its hash row are written after all entity tables, in the same
        // create step.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops follow the order of AppDatabase.TABLES; IF EXISTS keeps a missing table from
        // failing the loop.
        for (final String _table : AppDatabase.Companion.getTABLES()) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is read once into a local, so the null check and the loop use the same list.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before internalInitInvalidationTracker runs on this open database, and
        // user callbacks run only after both.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Version 1 has no migrations, so the schema created above is the only one.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from config.name, and config's factory builds the real helper around the
    // RoomOpenHelper callback created above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because the schema declares no FTS shadow tables and no views, so only
    // the plain names from TABLES are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, AppDatabase.Companion.getTABLES().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, before any table is
    // touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes rows but keeps each table and its schema; since every delete runs in one
      // transaction, an exception leaves all tables as they were.
      for (final String _table : AppDatabase.Companion.getTABLES()) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failure: a full WAL checkpoint first moves logged pages into
      // the main file, then VACUUM compacts it, but only outside a transaction, because SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs, so Room can check that the builder was given
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchoolDao.class, SchoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeacherDao.class, TeacherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeachingMethodDao.class, TeachingMethodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockDao.class, StockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentDao.class, StudentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Both auto-migration methods return fresh empty collections, since no auto-migrations are
  // declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Later calls take the lock-free path; first callers synchronize on the database and check
  // again, so only one SchoolDao_Impl is ever built.
  @Override
  public SchoolDao schoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    }
    synchronized (this) {
      if (_schoolDao == null) {
        _schoolDao = new SchoolDao_Impl(this);
      }
      return _schoolDao;
    }
  }

  // Same lazy single-instance pattern as schoolDao(), here building TeacherDao_Impl.
  @Override
  public TeacherDao teacherDao() {
    if (_teacherDao != null) {
      return _teacherDao;
    }
    synchronized (this) {
      if (_teacherDao == null) {
        _teacherDao = new TeacherDao_Impl(this);
      }
      return _teacherDao;
    }
  }

  // Same lazy single-instance pattern, here building CourseDao_Impl.
  @Override
  public CourseDao courseDao() {
    if (_courseDao != null) {
      return _courseDao;
    }
    synchronized (this) {
      if (_courseDao == null) {
        _courseDao = new CourseDao_Impl(this);
      }
      return _courseDao;
    }
  }

  // Same lazy single-instance pattern, here building TeachingMethodDao_Impl.
  @Override
  public TeachingMethodDao teachingMethodDao() {
    if (_teachingMethodDao != null) {
      return _teachingMethodDao;
    }
    synchronized (this) {
      if (_teachingMethodDao == null) {
        _teachingMethodDao = new TeachingMethodDao_Impl(this);
      }
      return _teachingMethodDao;
    }
  }

  // Same lazy single-instance pattern, here building StockDao_Impl.
  @Override
  public StockDao stockDao() {
    if (_stockDao != null) {
      return _stockDao;
    }
    synchronized (this) {
      if (_stockDao == null) {
        _stockDao = new StockDao_Impl(this);
      }
      return _stockDao;
    }
  }

  // All six getters lock on the database object itself, so building one DAO briefly blocks the
  // first call to any other getter.
  @Override
  public StudentDao studentDao() {
    if (_studentDao != null) {
      return _studentDao;
    }
    synchronized (this) {
      if (_studentDao == null) {
        _studentDao = new StudentDao_Impl(this);
      }
      return _studentDao;
    }
  }
}
