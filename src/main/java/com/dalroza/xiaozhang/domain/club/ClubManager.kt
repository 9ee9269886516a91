/*
 * Holds the school's clubs as a StateFlow, at most one per type through createClub, plus a small
 * cash ledger shared with the engine. schoolCash is the synced balance and unpaidCosts collects
 * charges not yet deducted, so availableCash shows what is left between syncs. createClub and
 * monthlyUpdate return amounts for the caller to take from cash; they do not charge the ledger
 * themselves.
 */
package com.dalroza.xiaozhang.domain.club

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Singleton
class ClubManager @Inject constructor() {
    private val _clubs = MutableStateFlow<List<Club>>(emptyList())
    val clubs: StateFlow<List<Club>> = _clubs.asStateFlow()

    /** 学校现金（引擎每天同步）和社团尚未结算的花费，由引擎从学校现金中扣除 */
    @Volatile var schoolCash = 0.0
    @Volatile var unpaidCosts = 0.0

    fun availableCash(): Double = schoolCash - unpaidCosts

    fun charge(cost: Double) { unpaidCosts += cost }

    /** 每种类型只能有一个社团；已存在或现金不足返回 0，否则返回创建费（万元） */
    fun createClub(type: ClubType, cash: Double): Double {
        // The check uses the cash argument, not schoolCash.
        if (_clubs.value.any { it.type == type } || cash < type.foundingCost) return 0.0
        _clubs.value = _clubs.value + Club(type)
        return type.foundingCost
    }

    fun improveSkill(clubId: String, amount: Int) {
        _clubs.value = _clubs.value.map { if (it.id == clubId) it.copy(skill = (it.skill + amount).coerceIn(0, 100)) else it }
    }

    /** 每月：成员增长（上限 60），返回社团经费（万元） */
    fun monthlyUpdate(): Double {
        // Members rise by 2 a month up to 60, so 59 becomes 60. The returned cost sums every
        // club's monthlyCost regardless of size.
        _clubs.value = _clubs.value.map { it.copy(members = minOf(MAX_MEMBERS, it.members + 2)) }
        return _clubs.value.sumOf { it.type.monthlyCost }
    }

    fun serialize(): String = json.encodeToString(ListSerializer(Club.serializer()), _clubs.value)

    fun restore(data: String) {
        _clubs.value = if (data.isBlank()) emptyList() else json.decodeFromString(ListSerializer(Club.serializer()), data)
    }

    private companion object {
        const val MAX_MEMBERS = 60
        val json = Json { ignoreUnknownKeys = true }
    }
}
