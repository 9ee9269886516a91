/*
 * Declares the Room queries for the teachers table: one-shot suspend reads, a Flow version of the
 * per-school query, and writes by id or by school. TeacherDao_Impl carries out each call.
 */
package com.dalroza.xiaozhang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalroza.xiaozhang.data.local.entity.TeacherEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TeacherDao {
    @Query("SELECT * FROM teachers WHERE schoolId = :schoolId ORDER BY id")
    suspend fun getTeachers(schoolId: String): List<TeacherEntity>

    /**
     * Same query as getTeachers, but as a Flow that emits again whenever the teachers table
     * changes.
     */
    @Query("SELECT * FROM teachers WHERE schoolId = :schoolId ORDER BY id")
    fun getTeachersFlow(schoolId: String): Flow<List<TeacherEntity>>

    @Query("SELECT * FROM teachers WHERE id = :id")
    suspend fun getTeacherById(id: Long): TeacherEntity?

    @Query("SELECT COUNT(*) FROM teachers WHERE schoolId = :schoolId")
    suspend fun getTeacherCount(schoolId: String): Int

    /** An id of 0 lets SQLite choose the id, which is returned. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeacher(teacher: TeacherEntity): Long

    @Update
    suspend fun updateTeacher(teacher: TeacherEntity)

    /**
     * Deleting an id that has no row removes nothing and raises no error.
     */
    @Query("DELETE FROM teachers WHERE id = :id")
    suspend fun deleteTeacher(id: Long)

    @Query("DELETE FROM teachers WHERE schoolId = :schoolId")
    suspend fun deleteBySchool(schoolId: String)
}
