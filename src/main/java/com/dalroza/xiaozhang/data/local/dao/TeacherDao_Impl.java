/*
 * Implements TeacherDao on top of RoomQueries. Reads hand their SQL, their arguments and the ROW
 * mapper, wrapped by RoomQueries.list, RoomQueries.first or RoomQueries.INT, to RoomQueries.read
 * or RoomQueries.flow. Insert and update go through Room statement adapters run inside
 * RoomQueries.inTransaction, and deletes go straight to RoomQueries.write. Both adapters share
 * __bind, so the column order in the INSERT list, the SET list and __bind must stay the same.
 */
package com.dalroza.xiaozhang.data.local.dao;

import static com.dalroza.xiaozhang.data.local.dao.RoomQueries.col;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalroza.xiaozhang.data.local.entity.TeacherEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/** Room-backed implementation of TeacherDao over the `teachers` table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeacherDao_Impl implements TeacherDao {
  // Builds a TeacherEntity from the cursor's current row, finding each column by name through col,
  // so the column order of SELECT * does not matter. isMale is stored as an integer, and any
  // nonzero value reads as true. The arguments follow the TeacherEntity constructor order, so a
  // new column means changing this list too.
  private static final RoomQueries.Row<TeacherEntity> ROW = c -> new TeacherEntity(
      c.getLong(col(c, "id")), c.getString(col(c, "schoolId")), c.getString(col(c, "name")),
      c.getInt(col(c, "isMale")) != 0, c.getString(col(c, "subject")),
      c.getString(col(c, "grade")), c.getFloat(col(c, "teachingSkill")),
      c.getFloat(col(c, "researchSkill")), c.getFloat(col(c, "managementSkill")),
      c.getFloat(col(c, "psychologySkill")), c.getFloat(col(c, "fatigue")),
      c.getFloat(col(c, "loyalty")), c.getDouble(col(c, "salary")),
      c.getInt(col(c, "portraitIndex")), c.getInt(col(c, "hireYear")),
      c.getInt(col(c, "hireMonth")));

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeacherEntity> __insertionAdapterOfTeacherEntity;

  private final EntityDeletionOrUpdateAdapter<TeacherEntity> __updateAdapterOfTeacherEntity;

  public TeacherDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeacherEntity = new EntityInsertionAdapter<TeacherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id
        // replaces the existing row with that id, because INSERT OR REPLACE deletes the
        // conflicting row first.
        return "INSERT OR REPLACE INTO `teachers` (`id`,`schoolId`,`name`,`isMale`,`subject`,`grade`,`teachingSkill`,`researchSkill`,`managementSkill`,`psychologySkill`,`fatigue`,`loyalty`,`salary`,`portraitIndex`,`hireYear`,`hireMonth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeacherEntity entity) {
        __bind(statement, entity);
      }
    };
    this.__updateAdapterOfTeacherEntity = new EntityDeletionOrUpdateAdapter<TeacherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET clause takes placeholders 1 to 16 from __bind, and the WHERE id is placeholder
        // 17. OR ABORT stops the statement if it breaks a constraint.
        return "UPDATE OR ABORT `teachers` SET `id` = ?,`schoolId` = ?,`name` = ?,`isMale` = ?,`subject` = ?,`grade` = ?,`teachingSkill` = ?,`researchSkill` = ?,`managementSkill` = ?,`psychologySkill` = ?,`fatigue` = ?,`loyalty` = ?,`salary` = ?,`portraitIndex` = ?,`hireYear` = ?,`hireMonth` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeacherEntity entity) {
        __bind(statement, entity);
        // Matches the row by the entity's own id, so `id` = ? in the SET clause writes the same
        // value back.
        statement.bindLong(17, entity.getId());
      }
    };
  }

  // Fills the sixteen column values in the order of the INSERT and SET column lists, and both
  // adapters rely on that order.
  private static void __bind(final SupportSQLiteStatement statement, final TeacherEntity entity) {
    RoomQueries.bind(statement, new Object[] {entity.getId(), entity.getSchoolId(),
        entity.getName(), entity.isMale(), entity.getSubject(), entity.getGrade(),
        entity.getTeachingSkill(), entity.getResearchSkill(), entity.getManagementSkill(),
        entity.getPsychologySkill(), entity.getFatigue(), entity.getLoyalty(), entity.getSalary(),
        entity.getPortraitIndex(), entity.getHireYear(), entity.getHireMonth()});
  }

  @Override
  public Object getTeachers(final String schoolId,
      final Continuation<? super List<TeacherEntity>> $completion) {
    return RoomQueries.read(__db, RoomQueries.list(ROW), $completion, "SELECT * FROM teachers WHERE schoolId = ? ORDER BY id", schoolId);
  }

  @Override
  public Flow<List<TeacherEntity>> getTeachersFlow(final String schoolId) {
    return RoomQueries.flow(__db, "teachers", RoomQueries.list(ROW), "SELECT * FROM teachers WHERE schoolId = ? ORDER BY id", schoolId);
  }

  @Override
  public Object getTeacherById(final long id,
      final Continuation<? super TeacherEntity> $completion) {
    return RoomQueries.read(__db, RoomQueries.first(ROW), $completion, "SELECT * FROM teachers WHERE id = ?", id);
  }

  @Override
  public Object getTeacherCount(final String schoolId,
      final Continuation<? super Integer> $completion) {
    return RoomQueries.read(__db, RoomQueries.INT, $completion, "SELECT COUNT(*) FROM teachers WHERE schoolId = ?", schoolId);
  }

  @Override
  public Object insertTeacher(final TeacherEntity teacher,
      final Continuation<? super Long> $completion) {
    // insertAndReturnId gives back the row id SQLite used, so a teacher passed with id 0 comes
    // back with its newly assigned id.
    return RoomQueries.inTransaction(__db, () -> __insertionAdapterOfTeacherEntity.insertAndReturnId(teacher), $completion);
  }

  @Override
  public Object updateTeacher(final TeacherEntity teacher,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      __updateAdapterOfTeacherEntity.handle(teacher);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object deleteTeacher(final long id, final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM teachers WHERE id = ?", id);
  }

  @Override
  public Object deleteBySchool(final String schoolId,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM teachers WHERE schoolId = ?", schoolId);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a number, a boolean or a string.
    return Collections.emptyList();
  }
}
