/*
 * Serializable record of unlocked achievement ids and unlock times, both empty by default.
 */
package com.dalroza.xiaozhang.domain.achievement

import kotlinx.serialization.Serializable

@Serializable
data class AchievementPersistData(
    val unlockedIds: List<String> = emptyList(),
    val unlockTimes: List<Long> = emptyList()
)
