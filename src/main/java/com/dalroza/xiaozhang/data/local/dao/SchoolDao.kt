/*
 * Room access to the schools table, treated as holding one row: both reads return its first row,
 * and the writes replace, update or clear it.
 */
package com.dalroza.xiaozhang.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalroza.xiaozhang.data.local.entity.SchoolEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SchoolDao {

    /**
     * Without ORDER BY, LIMIT 1 returns any one row if several exist, and null when the table is
     * empty.
     */
    @Query("SELECT * FROM schools LIMIT 1")
    suspend fun getSchool(): SchoolEntity?

    @Query("SELECT * FROM schools LIMIT 1")
    fun getSchoolFlow(): Flow<SchoolEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSchool(school: SchoolEntity)

    @Update
    suspend fun updateSchool(school: SchoolEntity)

    @Query("DELETE FROM schools")
    suspend fun deleteAll()
}
