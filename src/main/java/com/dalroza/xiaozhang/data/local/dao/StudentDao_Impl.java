/*
 * Implements StudentDao by hand for the students table on top of the RoomQueries helpers. Reads go
 * through __list, __int or __float, or through RoomQueries.flow for the observed queries, and ROW
 * maps each row by column name. Inserts and updates use two Room adapters that share __bind, so
 * both walk the 20 columns in COLUMNS order, and the update binds studentId again as its WHERE
 * argument. Most queries keep only rows with isGraduated = 0; rows with 1 are read by the graduate
 * and dropout queries and removed by cleanupOldRecords.
 */
package com.dalroza.xiaozhang.data.local.dao;

import static com.dalroza.xiaozhang.data.local.dao.RoomQueries.col;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalroza.xiaozhang.data.local.entity.StudentEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/** Room-backed implementation of StudentDao over the `students` table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDao_Impl implements StudentDao {
  // Used by the INSERT. Its 20 names must stay in the same order as the values __bind supplies and
  // as the 20 placeholders.
  private static final String COLUMNS = "`studentId`,`schoolId`,`realName`,`classId`,`gradeLevel`,`status`,`isGraduated`,`graduatedYear`,`enrollYear`,`moral`,`intelligence`,`physical`,`art`,`labor`,`satisfaction`,`finalSatisfaction`,`courseEnrollmentsJson`,`sickRemainingDays`,`fatigueRemainingDays`,`traits`";

  // Passed to list for every list query and for the observed list.
  private static final RoomQueries.Row<StudentEntity> ROW = StudentDao_Impl::__entity;

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudentEntity> __insertionAdapterOfStudentEntity;

  private final EntityDeletionOrUpdateAdapter<StudentEntity> __updateAdapterOfStudentEntity;

  public StudentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentEntity = new EntityInsertionAdapter<StudentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `students` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudentEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__updateAdapterOfStudentEntity = new EntityDeletionOrUpdateAdapter<StudentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `students` SET `studentId` = ?,`schoolId` = ?,`realName` = ?,`classId` = ?,`gradeLevel` = ?,`status` = ?,`isGraduated` = ?,`graduatedYear` = ?,`enrollYear` = ?,`moral` = ?,`intelligence` = ?,`physical` = ?,`art` = ?,`labor` = ?,`satisfaction` = ?,`finalSatisfaction` = ?,`courseEnrollmentsJson` = ?,`sickRemainingDays` = ?,`fatigueRemainingDays` = ?,`traits` = ? WHERE `studentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudentEntity entity) {
        __bind(statement, entity);
        // Placeholder 21 is the WHERE studentId, after the 20 SET values from __bind. The key is
        // bound twice: once as the new value and once to find the row.
        statement.bindString(21, entity.getStudentId());
      }
    };
  }

  private static void __bind(final SupportSQLiteStatement statement, final StudentEntity entity) {
    // The array order must follow COLUMNS exactly. A Boolean isGraduated binds as 1 or 0, which
    // matches the != 0 test in __entity.
    RoomQueries.bind(statement, new Object[] {entity.getStudentId(), entity.getSchoolId(),
        entity.getRealName(), entity.getClassId(), entity.getGradeLevel(), entity.getStatus(),
        entity.isGraduated(), entity.getGraduatedYear(), entity.getEnrollYear(), entity.getMoral(),
        entity.getIntelligence(), entity.getPhysical(), entity.getArt(), entity.getLabor(),
        entity.getSatisfaction(), entity.getFinalSatisfaction(), entity.getCourseEnrollmentsJson(),
        entity.getSickRemainingDays(), entity.getFatigueRemainingDays(), entity.getTraits()});
  }

  private static StudentEntity __entity(final Cursor c) {
    // isGraduated comes back true for any nonzero stored value. The five attributes and the two
    // satisfactions are read as floats.
    return new StudentEntity(c.getString(col(c, "studentId")), c.getString(col(c, "schoolId")),
        c.getString(col(c, "realName")), c.getString(col(c, "classId")),
        c.getString(col(c, "gradeLevel")), c.getString(col(c, "status")),
        c.getInt(col(c, "isGraduated")) != 0, c.getInt(col(c, "graduatedYear")),
        c.getInt(col(c, "enrollYear")), c.getFloat(col(c, "moral")),
        c.getFloat(col(c, "intelligence")), c.getFloat(col(c, "physical")),
        c.getFloat(col(c, "art")), c.getFloat(col(c, "labor")),
        c.getFloat(col(c, "satisfaction")), c.getFloat(col(c, "finalSatisfaction")),
        c.getString(col(c, "courseEnrollmentsJson")), c.getInt(col(c, "sickRemainingDays")),
        c.getInt(col(c, "fatigueRemainingDays")), c.getString(col(c, "traits")));
  }

  // Shared by every list query; read gives an empty list when nothing matches.
  private Object __list(final Continuation<? super List<StudentEntity>> $completion,
      final String sql, final Object... args) {
    return RoomQueries.read(__db, RoomQueries.list(ROW), $completion, sql, args);
  }

  // COUNT(*) always returns one row, so each count here is read straight from it.
  private Object __int(final Continuation<? super Integer> $completion, final String sql,
      final Object... args) {
    return RoomQueries.read(__db, RoomQueries.INT, $completion, sql, args);
  }

  // AVG over no rows is NULL. Each query that uses this wraps the average in COALESCE(..., 0), so
  // an empty set reads as 0.
  private Object __float(final Continuation<? super Float> $completion, final String sql,
      final Object... args) {
    return RoomQueries.read(__db, RoomQueries.FLOAT, $completion, sql, args);
  }

  @Override
  public Object getAllStudents(final String schoolId,
      final Continuation<? super List<StudentEntity>> $completion) {
    // Includes graduated rows, unlike getCurrentStudents.
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? ORDER BY realName", schoolId);
  }

  @Override
  public Object getCurrentStudents(final String schoolId,
      final Continuation<? super List<StudentEntity>> $completion) {
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? AND isGraduated = 0 ORDER BY realName", schoolId);
  }

  @Override
  public Flow<List<StudentEntity>> observeCurrentStudents(final String schoolId) {
    // Re-runs and emits a new list on any change to the students table, including changes to other
    // schools' rows.
    return RoomQueries.flow(__db, "students", RoomQueries.list(ROW), "SELECT * FROM students WHERE schoolId = ? AND isGraduated = 0 ORDER BY realName", schoolId);
  }

  @Override
  public Object getActiveStudents(final String schoolId,
      final Continuation<? super List<StudentEntity>> $completion) {
    // status has to equal the exact string 'active'.
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? AND status = 'active' AND isGraduated = 0 ORDER BY realName", schoolId);
  }

  @Override
  public Flow<Integer> observeActiveStudentCount(final String schoolId) {
    // Counts every non-graduated student whatever its status. It can therefore be larger than the
    // size of getActiveStudents, which also requires status 'active'.
    return RoomQueries.flow(__db, "students", RoomQueries.INT, "SELECT COUNT(*) FROM students WHERE schoolId = ? AND isGraduated = 0", schoolId);
  }

  @Override
  public Object getStudentsByClass(final String classId,
      final Continuation<? super List<StudentEntity>> $completion) {
    return __list($completion, "SELECT * FROM students WHERE classId = ? AND isGraduated = 0 ORDER BY realName", classId);
  }

  @Override
  public Object getStudentsByGrade(final String schoolId, final String gradeLevel,
      final Continuation<? super List<StudentEntity>> $completion) {
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? AND gradeLevel = ? AND isGraduated = 0 ORDER BY realName", schoolId, gradeLevel);
  }

  @Override
  public Object getUnassignedStudents(final String schoolId,
      final Continuation<? super List<StudentEntity>> $completion) {
    // Matches only rows whose classId is stored as ''. A NULL classId never equals '' in SQL, so
    // such rows are left out.
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? AND isGraduated = 0 AND classId = ''", schoolId);
  }

  @Override
  public Object insertStudent(final StudentEntity student,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      // INSERT OR REPLACE, so a student whose studentId already exists is replaced as a whole row.
      __insertionAdapterOfStudentEntity.insert(student);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object insertStudents(final List<StudentEntity> students,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      __insertionAdapterOfStudentEntity.insert(students);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateStudent(final StudentEntity student,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      __updateAdapterOfStudentEntity.handle(student);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object updateStudents(final List<StudentEntity> students,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      // handleMultiple runs the UPDATE once per student inside the one transaction, so a failure
      // leaves none of them changed.
      __updateAdapterOfStudentEntity.handleMultiple(students);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object assignStudentToClass(final String studentId, final String classId,
      final String gradeLevel, final Continuation<? super Unit> $completion) {
    // Arguments follow the placeholder order: classId, gradeLevel, then studentId.
    return RoomQueries.write(__db, $completion, "UPDATE students SET classId = ?, gradeLevel = ? WHERE studentId = ?", classId, gradeLevel, studentId);
  }

  @Override
  public Object deleteBySchool(final String schoolId, final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM students WHERE schoolId = ?", schoolId);
  }

  @Override
  public Object getClassAvgSatisfaction(final String classId,
      final Continuation<? super Float> $completion) {
    // Two current students with 60 and 80 give 70.0, and a class with no current students gives 0.
    return __float($completion, "SELECT COALESCE(AVG(satisfaction), 0) FROM students WHERE classId = ? AND isGraduated = 0", classId);
  }

  @Override
  public Object getClassAvgIntelligence(final String classId,
      final Continuation<? super Float> $completion) {
    // Unlike getClassAvgSatisfaction, graduated rows in the class are averaged too; the same holds
    // for the physical average below.
    return __float($completion, "SELECT COALESCE(AVG(intelligence), 0) FROM students WHERE classId = ?", classId);
  }

  @Override
  public Object getClassAvgPhysical(final String classId,
      final Continuation<? super Float> $completion) {
    return __float($completion, "SELECT COALESCE(AVG(physical), 0) FROM students WHERE classId = ?", classId);
  }

  @Override
  public Object getClassStudentCount(final String classId,
      final Continuation<? super Integer> $completion) {
    return __int($completion, "SELECT COUNT(*) FROM students WHERE classId = ? AND isGraduated = 0", classId);
  }

  @Override
  public Object getStudentsByCourse(final String courseId,
      final Continuation<? super List<StudentEntity>> $completion) {
    // Matches on the JSON text: the id is wrapped in % wildcards, so any courseEnrollmentsJson
    // whose text contains the id matches.
    return __list($completion, "SELECT * FROM students WHERE courseEnrollmentsJson LIKE '%' || ? || '%' AND isGraduated = 0", courseId);
  }

  @Override
  public Object getCourseStudentCount(final String courseId,
      final Continuation<? super Integer> $completion) {
    return __int($completion, "SELECT COUNT(*) FROM students WHERE isGraduated = 0 AND courseEnrollmentsJson LIKE '%' || ? || '%'", courseId);
  }

  @Override
  public Object getGradeStudentCount(final String schoolId, final String gradeLevel,
      final Continuation<? super Integer> $completion) {
    return __int($completion, "SELECT COUNT(*) FROM students WHERE schoolId = ? AND isGraduated = 0 AND gradeLevel = ?", schoolId, gradeLevel);
  }

  @Override
  public Object getActiveStudentCount(final String schoolId,
      final Continuation<? super Integer> $completion) {
    return __int($completion, "SELECT COUNT(*) FROM students WHERE schoolId = ? AND isGraduated = 0", schoolId);
  }

  @Override
  public Object getRecentGraduates(final String schoolId, final int limit,
      final Continuation<? super List<StudentEntity>> $completion) {
    // Newest graduatedYear first, with at most limit rows.
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? AND isGraduated = 1 ORDER BY graduatedYear DESC LIMIT ?", schoolId, limit);
  }

  @Override
  public Object promoteStudents(final List<String> studentIds, final String newGradeLevel,
      final Continuation<? super Unit> $completion) {
    // One placeholder per id, as Room expands a list parameter.
    final StringBuilder _sql = new StringBuilder("UPDATE students SET gradeLevel = ? WHERE isGraduated = 0 AND studentId IN (");
    // Slot 0 holds the gradeLevel placeholder, and the ids follow from index 1. Ids [a, b] give
    // "IN (?,?)" with args {grade, a, b]. An empty list gives "IN ()", which SQLite evaluates as
    // matching nothing.
    final Object[] _args = new Object[studentIds.size() + 1];
    _args[0] = newGradeLevel;
    for (int i = 0; i < studentIds.size(); i++) {
      _sql.append(i == 0 ? "?" : ",?");
      _args[i + 1] = studentIds.get(i);
    }
    return RoomQueries.write(__db, $completion, _sql.append(")").toString(), _args);
  }

  @Override
  public Object getGraduateCount(final String schoolId,
      final Continuation<? super Integer> $completion) {
    return __int($completion, "SELECT COUNT(*) FROM students WHERE schoolId = ? AND isGraduated = 1", schoolId);
  }

  @Override
  public Object getAverageGraduateRating(final String schoolId,
      final Continuation<? super Float> $completion) {
    // Only graduates with finalSatisfaction above 0 are averaged, so rows holding 0 do not pull
    // the mean down. With no such rows, the result is 0.
    return __float($completion, "SELECT COALESCE(AVG(finalSatisfaction), 0) FROM students WHERE schoolId = ? AND isGraduated = 1 AND finalSatisfaction > 0", schoolId);
  }

  @Override
  public Object getRecentDropouts(final String schoolId, final int limit,
      final Continuation<? super List<StudentEntity>> $completion) {
    // Returns rows with isGraduated = 1 and graduatedYear = 0, sorted by name and capped at limit.
    return __list($completion, "SELECT * FROM students WHERE schoolId = ? AND isGraduated = 1 AND graduatedYear = 0 ORDER BY realName LIMIT ?", schoolId, limit);
  }

  @Override
  public Object getAverageSatisfaction(final String schoolId,
      final Continuation<? super Float> $completion) {
    return __float($completion, "SELECT COALESCE(AVG(satisfaction), 0) FROM students WHERE schoolId = ? AND isGraduated = 0", schoolId);
  }

  @Override
  public Object getSickStudentCount(final String schoolId,
      final Continuation<? super Integer> $completion) {
    // A student counts while sickRemainingDays is above 0; the fatigue count below follows the
    // same rule.
    return __int($completion, "SELECT COUNT(*) FROM students WHERE schoolId = ? AND isGraduated = 0 AND sickRemainingDays > 0", schoolId);
  }

  @Override
  public Object getFatiguedStudentCount(final String schoolId,
      final Continuation<? super Integer> $completion) {
    return __int($completion, "SELECT COUNT(*) FROM students WHERE schoolId = ? AND isGraduated = 0 AND fatigueRemainingDays > 0", schoolId);
  }

  @Override
  public Object cleanupOldRecords(final String schoolId, final int beforeYear,
      final Continuation<? super Unit> $completion) {
    // The year test is inclusive: with beforeYear 2, a row from year 2 is deleted and one from
    // year 3 is kept. Rows with graduatedYear 0, which getRecentDropouts reads, are deleted
    // whenever beforeYear is 0 or more.
    return RoomQueries.write(__db, $completion, "DELETE FROM students WHERE schoolId = ? AND isGraduated = 1 AND graduatedYear <= ?", schoolId, beforeYear);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every column maps directly to TEXT, REAL or INTEGER without a type converter.
    return Collections.emptyList();
  }
}
