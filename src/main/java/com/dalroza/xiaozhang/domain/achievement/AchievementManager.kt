/*
 * Tracks which achievements are unlocked and when, and exposes them as a StateFlow. check() takes
 * the current school figures, records each newly met achievement under one shared timestamp and
 * returns only those. serialize() and restore() move the map to and from JSON by achievement name.
 */
package com.dalroza.xiaozhang.domain.achievement

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class AchievementManager @Inject constructor() {

    private val _unlocked = MutableStateFlow<Map<Achievement, Long>>(emptyMap())
    /** 已解锁成就 → 解锁时间（毫秒） */
    val unlocked: StateFlow<Map<Achievement, Long>> = _unlocked.asStateFlow()

    /** 检查所有未解锁成就，记下解锁时间，返回本次新解锁的成就 */
    fun check(studentCount: Int, teacherCount: Int, cash: Double, reputation: Long, now: Long = System.currentTimeMillis()): List<Achievement> {
        // Skipping entries already in the map keeps their first unlock time, and calling again
        // with the same figures returns an empty list.
        val fresh = Achievement.entries.filter { it !in _unlocked.value && it.isMet(studentCount, teacherCount, cash, reputation) }
        if (fresh.isNotEmpty()) _unlocked.value = _unlocked.value + fresh.associateWith { now }
        return fresh
    }

    fun serialize(): String = _unlocked.value.let { map ->
        json.encodeToString(AchievementPersistData(map.keys.map { it.name }, map.values.toList()))
    }

    fun restore(data: String) {
        // Blank input falls back to the no-argument AchievementPersistData instead of being
        // parsed.
        val p = if (data.isBlank()) AchievementPersistData() else json.decodeFromString<AchievementPersistData>(data)
        // Names and times are paired by position, zip drops any surplus in the longer list, and
        // names with no matching entry are discarded.
        _unlocked.value = p.unlockedIds.zip(p.unlockTimes)
            .mapNotNull { (id, time) -> Achievement.entries.firstOrNull { it.name == id }?.let { it to time } }
            .toMap()
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}
