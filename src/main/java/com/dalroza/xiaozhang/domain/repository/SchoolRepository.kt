package com.dalroza.xiaozhang.domain.repository

import com.dalroza.xiaozhang.domain.model.School
import kotlinx.coroutines.flow.Flow

/** The one school of the running game. */
interface SchoolRepository {
    suspend fun getSchool(): School?
    fun getSchoolFlow(): Flow<School?>

    /** Starts a new game: removes any school and stores a fresh one. */
    suspend fun createSchool(name: String, principalName: String): School
    suspend fun updateSchool(school: School)
    suspend fun addCash(amount: Double)
    suspend fun deductCash(amount: Double)
    suspend fun addReputation(amount: Long)
    suspend fun setDate(year: Int, month: Int, day: Int)
    suspend fun setCampusLevel(level: Int)
    suspend fun deleteAll()
}
