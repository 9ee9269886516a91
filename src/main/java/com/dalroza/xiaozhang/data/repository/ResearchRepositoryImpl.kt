/*
 * Serves teaching methods from TeachingMethodDao as domain objects. It seeds a fixed set of six
 * locked methods for each school, and it unlocks a method when the caller's cash covers its cost.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao
import com.dalroza.xiaozhang.data.local.entity.TeachingMethodEntity
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.model.TeachingMethod
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ResearchRepositoryImpl(
    private val teachingMethodDao: TeachingMethodDao,
    private val settingsDataStore: SettingsDataStore
) : ResearchRepository {

    override suspend fun getMethods(schoolId: String) = teachingMethodDao.getMethods(schoolId).map { it.toDomain() }

    override fun getMethodsFlow(schoolId: String): Flow<List<TeachingMethod>> =
        teachingMethodDao.getMethodsFlow(schoolId).map { list -> list.map { it.toDomain() } }

    /**
     * Filters in memory after the full query, so the cost order is kept.
     */
    override suspend fun getUnlockedMethods(schoolId: String) = getMethods(schoolId).filter { it.isUnlocked }

    /**
     * Returns the cost to charge, or null when the id is unknown, the method is already unlocked,
     * or cash is below the cost. For example, cash 15.0 with cost 15.0 unlocks the method and
     * returns 15.0. Cash is not deducted here, so the caller must deduct it.
     */
    override suspend fun unlockMethod(methodId: String, cash: Double): Double? {
        val method = teachingMethodDao.getMethodById(methodId) ?: return null
        if (method.isUnlocked || cash < method.cost) return null
        teachingMethodDao.unlockMethod(methodId)
        return method.cost
    }

    override suspend fun initializeDefaultMethods(schoolId: String) {
        // Seeds only when the school has no methods yet, so repeated calls add no duplicates.
        // Every seeded method gets a new random id and starts locked.
        if (teachingMethodDao.getMethods(schoolId).isNotEmpty()) return
        teachingMethodDao.insertMethods(listOf(
            TeachingMethodEntity(UUID.randomUUID().toString(), "启发式教学", "引导学生主动思考", 10.0, 0.05f, 0.02f, false, schoolId),
            TeachingMethodEntity(UUID.randomUUID().toString(), "小组合作学习", "以小组讨论促进学习", 15.0, 0.06f, 0.04f, false, schoolId),
            TeachingMethodEntity(UUID.randomUUID().toString(), "分层教学", "按能力分组施教", 20.0, 0.08f, 0.03f, false, schoolId),
            TeachingMethodEntity(UUID.randomUUID().toString(), "多媒体教学", "借助多媒体丰富课堂", 30.0, 0.08f, 0.06f, false, schoolId),
            TeachingMethodEntity(UUID.randomUUID().toString(), "翻转课堂", "课前自学，课上答疑", 50.0, 0.12f, 0.08f, false, schoolId),
            TeachingMethodEntity(UUID.randomUUID().toString(), "项目式学习", "以真实项目驱动学习", 80.0, 0.15f, 0.10f, false, schoolId)
        ))
    }

    override suspend fun deleteBySchool(schoolId: String) = teachingMethodDao.deleteBySchool(schoolId)

    private fun TeachingMethodEntity.toDomain() =
        TeachingMethod(id, name, description, cost, qualityBonus, enrollmentBonus, isUnlocked, schoolId)
}
