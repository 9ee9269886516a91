/*
 * Room queries over the students table, scoped by schoolId, classId or course id. A row with
 * isGraduated = 0 counts as enrolled, and most reads and counts filter on that flag. Graduates and
 * dropouts both have isGraduated = 1 and differ only by graduatedYear, which is 0 for dropouts.
 * Suspend functions return one result, while the Flow variants emit again whenever Room sees the
 * students table change. Averages are wrapped in COALESCE, so an empty class or school yields 0
 * rather than null.
 */
package com.dalroza.xiaozhang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalroza.xiaozhang.data.local.entity.StudentEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface StudentDao {

    /**
     * Unlike the other list queries, this one also returns graduated and dropped-out rows, sorted
     * by realName.
     */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId ORDER BY realName")
    suspend fun getAllStudents(schoolId: String): List<StudentEntity>

    /** 在校学生（未毕业） */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND isGraduated = 0 ORDER BY realName")
    suspend fun getCurrentStudents(schoolId: String): List<StudentEntity>

    /** 在校学生流 */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND isGraduated = 0 ORDER BY realName")
    fun observeCurrentStudents(schoolId: String): Flow<List<StudentEntity>>

    /**
     * Narrower than getCurrentStudents: status must also equal the literal 'active'. The count
     * queries do not check status, so a count can be larger than this list.
     */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND status = 'active' AND isGraduated = 0 ORDER BY realName")
    suspend fun getActiveStudents(schoolId: String): List<StudentEntity>

    /** 在校学生数流（全校非毕业） */
    @Query("SELECT COUNT(*) FROM students WHERE schoolId = :schoolId AND isGraduated = 0")
    fun observeActiveStudentCount(schoolId: String): Flow<Int>

    /**
     * Filters on classId alone, with no schoolId condition.
     */
    @Query("SELECT * FROM students WHERE classId = :classId AND isGraduated = 0 ORDER BY realName")
    suspend fun getStudentsByClass(classId: String): List<StudentEntity>

    /** 按年级查询 */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND gradeLevel = :gradeLevel AND isGraduated = 0 ORDER BY realName")
    suspend fun getStudentsByGrade(schoolId: String, gradeLevel: String): List<StudentEntity>

    /**
     * Unassigned means classId equals the empty string; a row whose classId is NULL does not
     * satisfy this comparison.
     */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND isGraduated = 0 AND classId = ''")
    suspend fun getUnassignedStudents(schoolId: String): List<StudentEntity>

    /**
     * With REPLACE, a row whose key conflicts is deleted and the new entity is inserted, so
     * re-inserting a student overwrites all of its columns.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudent(student: StudentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStudents(students: List<StudentEntity>)

    @Update
    suspend fun updateStudent(student: StudentEntity)

    /**
     * Only classId and gradeLevel change. Passing an empty classId puts the student back into the
     * set that getUnassignedStudents returns.
     */
    @Query("UPDATE students SET classId = :classId, gradeLevel = :gradeLevel WHERE studentId = :studentId")
    suspend fun assignStudentToClass(studentId: String, classId: String, gradeLevel: String)

    /**
     * Removes every student of the school, including graduates and dropouts.
     */
    @Query("DELETE FROM students WHERE schoolId = :schoolId")
    suspend fun deleteBySchool(schoolId: String)

    /**
     * AVG over zero rows is NULL, so an empty class returns 0.0 here.
     */
    @Query("SELECT COALESCE(AVG(satisfaction), 0) FROM students WHERE classId = :classId AND isGraduated = 0")
    suspend fun getClassAvgSatisfaction(classId: String): Float

    /**
     * Unlike the satisfaction average, this one includes graduated rows that still carry this
     * classId.
     */
    @Query("SELECT COALESCE(AVG(intelligence), 0) FROM students WHERE classId = :classId")
    suspend fun getClassAvgIntelligence(classId: String): Float

    /**
     * Like the intelligence average, this has no isGraduated filter.
     */
    @Query("SELECT COALESCE(AVG(physical), 0) FROM students WHERE classId = :classId")
    suspend fun getClassAvgPhysical(classId: String): Float

    @Query("SELECT COUNT(*) FROM students WHERE classId = :classId AND isGraduated = 0")
    suspend fun getClassStudentCount(classId: String): Int

    /**
     * Matches courseId anywhere inside the stored JSON text without parsing it.
     * getCourseStudentCount uses the same condition.
     */
    @Query("SELECT * FROM students WHERE courseEnrollmentsJson LIKE '%' || :courseId || '%' AND isGraduated = 0")
    suspend fun getStudentsByCourse(courseId: String): List<StudentEntity>

    /** 选择某门课的学生数 */
    @Query("SELECT COUNT(*) FROM students WHERE isGraduated = 0 AND courseEnrollmentsJson LIKE '%' || :courseId || '%'")
    suspend fun getCourseStudentCount(courseId: String): Int

    /** 年级学生数 */
    @Query("SELECT COUNT(*) FROM students WHERE schoolId = :schoolId AND isGraduated = 0 AND gradeLevel = :gradeLevel")
    suspend fun getGradeStudentCount(schoolId: String, gradeLevel: String): Int

    /**
     * This is the one-shot form of observeActiveStudentCount; status is not checked.
     */
    @Query("SELECT COUNT(*) FROM students WHERE schoolId = :schoolId AND isGraduated = 0")
    suspend fun getActiveStudentCount(schoolId: String): Int

    /**
     * Newest graduatedYear comes first. Dropouts also have isGraduated = 1 and graduatedYear 0, so
     * they sort last, and by default only 50 rows are returned.
     */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND isGraduated = 1 ORDER BY graduatedYear DESC LIMIT :limit")
    suspend fun getRecentGraduates(schoolId: String, limit: Int = 50): List<StudentEntity>

    /** 批量提升年级 */
    @Query("UPDATE students SET gradeLevel = :newGradeLevel WHERE isGraduated = 0 AND studentId IN (:studentIds)")
    suspend fun promoteStudents(studentIds: List<String>, newGradeLevel: String)

    /** 累计毕业学生数 */
    @Query("SELECT COUNT(*) FROM students WHERE schoolId = :schoolId AND isGraduated = 1")
    suspend fun getGraduateCount(schoolId: String): Int

    /** 学生平均毕业评分 */
    @Query("SELECT COALESCE(AVG(finalSatisfaction), 0) FROM students WHERE schoolId = :schoolId AND isGraduated = 1 AND finalSatisfaction > 0")
    suspend fun getAverageGraduateRating(schoolId: String): Float

    /** 最近辍学的学生（isGraduated=1 且 graduatedYear=0） */
    @Query("SELECT * FROM students WHERE schoolId = :schoolId AND isGraduated = 1 AND graduatedYear = 0 ORDER BY realName LIMIT :limit")
    suspend fun getRecentDropouts(schoolId: String, limit: Int = 20): List<StudentEntity>

    /** 当前在校学生平均满意度 */
    @Query("SELECT COALESCE(AVG(satisfaction), 0) FROM students WHERE schoolId = :schoolId AND isGraduated = 0")
    suspend fun getAverageSatisfaction(schoolId: String): Float

    /** 生病中的学生数 */
    @Query("SELECT COUNT(*) FROM students WHERE schoolId = :schoolId AND isGraduated = 0 AND sickRemainingDays > 0")
    suspend fun getSickStudentCount(schoolId: String): Int

    /** 疲劳中的学生数 */
    @Query("SELECT COUNT(*) FROM students WHERE schoolId = :schoolId AND isGraduated = 0 AND fatigueRemainingDays > 0")
    suspend fun getFatiguedStudentCount(schoolId: String): Int

    /** 清理历史数据：删除指定年份及之前的毕业生和辍学学生 */
    @Query("DELETE FROM students WHERE schoolId = :schoolId AND isGraduated = 1 AND graduatedYear <= :beforeYear")
    suspend fun cleanupOldRecords(schoolId: String, beforeYear: Int)

    /** 批量更新学生 */
    @Update
    suspend fun updateStudents(students: List<StudentEntity>)
}
