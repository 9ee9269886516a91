/*
 * Declares Room access to the courses table, with rows picked either by course id or by schoolId.
 * The two inserts replace any row whose key conflicts. updateCourse rewrites a whole entity, while
 * the other writes change a single column in place. getCoursesBySchoolFlow emits a fresh list each
 * time the table changes; every other read runs once as a suspend call.
 */
package com.dalroza.xiaozhang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalroza.xiaozhang.data.local.entity.CourseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CourseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourse(course: CourseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCourses(courses: List<CourseEntity>)

    @Update
    suspend fun updateCourse(course: CourseEntity)

    @Query("DELETE FROM courses WHERE id = :courseId")
    suspend fun deleteCourse(courseId: String)

    @Query("DELETE FROM courses WHERE schoolId = :schoolId")
    suspend fun deleteCoursesBySchool(schoolId: String)

    /**
     * Each call lowers problemCount by one, and the problemCount > 0 guard stops it at zero. Three
     * calls on a course holding 2 leave it at 0. An unknown id changes nothing.
     */
    @Query("UPDATE courses SET problemCount = problemCount - 1 WHERE id = :courseId AND problemCount > 0")
    suspend fun fixBugs(courseId: String)

    @Query("UPDATE courses SET marketingSpend = :amount WHERE id = :courseId")
    suspend fun updateMarketingSpend(courseId: String, amount: Double)

    @Query("SELECT * FROM courses WHERE schoolId = :schoolId")
    fun getCoursesBySchoolFlow(schoolId: String): Flow<List<CourseEntity>>

    @Query("SELECT * FROM courses WHERE schoolId = :schoolId")
    suspend fun getCoursesBySchool(schoolId: String): List<CourseEntity>

    @Query("SELECT * FROM courses WHERE id = :courseId")
    suspend fun getCourseById(courseId: String): CourseEntity?

    @Query("SELECT * FROM courses WHERE schoolId = :schoolId AND status = :status")
    suspend fun getCoursesByStatus(schoolId: String, status: String): List<CourseEntity>

    /**
     * Statuses are compared as exact strings, so only rows stored as 'PREPARING' or 'TESTING', in
     * that case, count as active.
     */
    @Query("SELECT * FROM courses WHERE schoolId = :schoolId AND status IN ('PREPARING', 'TESTING')")
    suspend fun getActiveCourses(schoolId: String): List<CourseEntity>

    @Query("SELECT * FROM courses WHERE schoolId = :schoolId AND status = 'RELEASED'")
    suspend fun getReleasedCourses(schoolId: String): List<CourseEntity>
}
