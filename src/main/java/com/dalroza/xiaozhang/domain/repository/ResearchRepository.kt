package com.dalroza.xiaozhang.domain.repository

import com.dalroza.xiaozhang.domain.model.TeachingMethod
import kotlinx.coroutines.flow.Flow

/** Research = unlocking teaching methods. */
interface ResearchRepository {
    suspend fun getMethods(schoolId: String): List<TeachingMethod>
    fun getMethodsFlow(schoolId: String): Flow<List<TeachingMethod>>
    suspend fun getUnlockedMethods(schoolId: String): List<TeachingMethod>

    /**
     * Unlocks the method when it is still locked and cash covers its cost; returns the cost to
     * deduct, or null when refused (unknown, already unlocked, or too little cash).
     */
    suspend fun unlockMethod(methodId: String, cash: Double): Double?

    /** Seeds the school's methods, all locked; does nothing when it has some already. */
    suspend fun initializeDefaultMethods(schoolId: String)
    suspend fun deleteBySchool(schoolId: String)
}
