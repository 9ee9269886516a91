/*
 * Implements TeachingMethodDao on top of RoomQueries. Reads hand their SQL, their arguments and
 * the ROW mapper to RoomQueries.read or RoomQueries.flow. The list insert runs through a Room
 * insertion adapter inside RoomQueries.inTransaction, and the unlock and delete statements go to
 * RoomQueries.write.
 */
package com.dalroza.xiaozhang.data.local.dao;

import static com.dalroza.xiaozhang.data.local.dao.RoomQueries.col;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalroza.xiaozhang.data.local.entity.TeachingMethodEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/** Room-backed implementation of TeachingMethodDao over the `teaching_methods` table. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeachingMethodDao_Impl implements TeachingMethodDao {
  // Maps the current cursor row to a TeachingMethodEntity by column name. isUnlocked is stored as
  // an integer, with nonzero meaning true, and the arguments follow the entity constructor order.
  private static final RoomQueries.Row<TeachingMethodEntity> ROW = c -> new TeachingMethodEntity(
      c.getString(col(c, "id")), c.getString(col(c, "name")), c.getString(col(c, "description")),
      c.getDouble(col(c, "cost")), c.getFloat(col(c, "qualityBonus")),
      c.getFloat(col(c, "enrollmentBonus")), c.getInt(col(c, "isUnlocked")) != 0,
      c.getString(col(c, "schoolId")));

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeachingMethodEntity> __insertionAdapterOfTeachingMethodEntity;

  public TeachingMethodDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeachingMethodEntity = new EntityInsertionAdapter<TeachingMethodEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There is no nullif on the id, unlike the teachers insert, because ids here are strings
        // the caller supplies. A row with the same id is deleted and replaced.
        return "INSERT OR REPLACE INTO `teaching_methods` (`id`,`name`,`description`,`cost`,`qualityBonus`,`enrollmentBonus`,`isUnlocked`,`schoolId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TeachingMethodEntity entity) {
        // Values are bound in the order of the column list in createQuery.
        RoomQueries.bind(statement, new Object[] {entity.getId(), entity.getName(),
            entity.getDescription(), entity.getCost(), entity.getQualityBonus(),
            entity.getEnrollmentBonus(), entity.isUnlocked(), entity.getSchoolId()});
      }
    };
  }

  @Override
  public Object getMethods(final String schoolId,
      final Continuation<? super List<TeachingMethodEntity>> $completion) {
    return RoomQueries.read(__db, RoomQueries.list(ROW), $completion, "SELECT * FROM teaching_methods WHERE schoolId = ? ORDER BY cost", schoolId);
  }

  @Override
  public Flow<List<TeachingMethodEntity>> getMethodsFlow(final String schoolId) {
    // Same query and order as getMethods, but as a Flow. The table name passed first is the table
    // the query reads.
    return RoomQueries.flow(__db, "teaching_methods", RoomQueries.list(ROW), "SELECT * FROM teaching_methods WHERE schoolId = ? ORDER BY cost", schoolId);
  }

  @Override
  public Object getMethodById(final String id,
      final Continuation<? super TeachingMethodEntity> $completion) {
    return RoomQueries.read(__db, RoomQueries.first(ROW), $completion, "SELECT * FROM teaching_methods WHERE id = ?", id);
  }

  @Override
  public Object insertMethods(final List<TeachingMethodEntity> methods,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.inTransaction(__db, () -> {
      // The adapter reuses one prepared statement, binding and executing it once for each list
      // element. An empty list inserts nothing.
      __insertionAdapterOfTeachingMethodEntity.insert(methods);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object unlockMethod(final String id, final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "UPDATE teaching_methods SET isUnlocked = 1 WHERE id = ?", id);
  }

  @Override
  public Object deleteBySchool(final String schoolId,
      final Continuation<? super Unit> $completion) {
    return RoomQueries.write(__db, $completion, "DELETE FROM teaching_methods WHERE schoolId = ?", schoolId);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column is a number, a boolean or a string.
    return Collections.emptyList();
  }
}
