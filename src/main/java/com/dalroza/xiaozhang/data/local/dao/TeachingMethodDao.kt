/*
 * Declares the Room queries for the teaching_methods table, keyed by a string id and grouped by
 * schoolId, with lists sorted cheapest first.
 */
package com.dalroza.xiaozhang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalroza.xiaozhang.data.local.entity.TeachingMethodEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TeachingMethodDao {
    @Query("SELECT * FROM teaching_methods WHERE schoolId = :schoolId ORDER BY cost")
    suspend fun getMethods(schoolId: String): List<TeachingMethodEntity>

    @Query("SELECT * FROM teaching_methods WHERE schoolId = :schoolId ORDER BY cost")
    fun getMethodsFlow(schoolId: String): Flow<List<TeachingMethodEntity>>

    @Query("SELECT * FROM teaching_methods WHERE id = :id")
    suspend fun getMethodById(id: String): TeachingMethodEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMethods(methods: List<TeachingMethodEntity>)

    /**
     * Sets only the isUnlocked flag. Cost is checked by callers such as
     * ResearchRepositoryImpl.unlockMethod, and an unknown id changes no row.
     */
    @Query("UPDATE teaching_methods SET isUnlocked = 1 WHERE id = :id")
    suspend fun unlockMethod(id: String)

    @Query("DELETE FROM teaching_methods WHERE schoolId = :schoolId")
    suspend fun deleteBySchool(schoolId: String)
}
