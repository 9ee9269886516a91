/*
 * Holds at most one active crisis. dailyUpdate may start one, and choose walks it phase by phase,
 * returning the cost and reputation loss; the crisis clears once the last phase is answered. The
 * caller deducts the cost after choose accepts. Only the active crisis is saved, as a small JSON
 * record, and an empty string means none.
 */
package com.dalroza.xiaozhang.domain.engine

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class CrisisScenarioManager @Inject constructor() {

    /** 一次应对的结果：费用（万）、声誉变化，resolved 为危机是否就此结束 */
    data class CrisisStepResult(val cost: Double, val reputationChange: Long, val resolved: Boolean)

    @Serializable
    private data class Persist(val scenario: String, val currentPhase: Int, val startDay: Int, val phaseHistory: List<Int>)

    private val _active = MutableStateFlow<ActiveCrisis?>(null)
    val activeCrisis: StateFlow<ActiveCrisis?> = _active.asStateFlow()

    /** 日结：没有进行中的危机时以小概率爆发新危机，返回新爆发的危机 */
    fun dailyUpdate(day: Int, random: Random = Random.Default): ActiveCrisis? {
        /**
         * While a crisis is running no new one can start. Otherwise each day has a 1/300 chance.
         */
        if (_active.value != null || random.nextFloat() >= OUTBREAK_CHANCE) return null
        /**
         * Each scenario is equally likely.
         */
        val scenario = CrisisScenario.entries[random.nextInt(CrisisScenario.entries.size)]
        return ActiveCrisis(scenario, 0, day, mutableListOf()).also { _active.value = it }
    }

    /** 对当前阶段作出选择；现金不足以支付该应对、没有危机或选项无效时返回 null */
    fun choose(choiceIndex: Int, cash: Double): CrisisStepResult? {
        val crisis = _active.value ?: return null
        // An index outside CHOICES returns null without changing the crisis.
        val (_, costFactor, lossFactor) = CrisisScenario.CHOICES.getOrNull(choiceIndex) ?: return null
        val cost = crisis.scenario.costPerPhase * costFactor
        // Ignoring always costs 0, so that choice is never refused for cash.
        if (cash < cost) return null
        val history = (crisis.phaseHistory + choiceIndex).toMutableList()
        val next = crisis.currentPhase + 1
        // A crisis ends when the answered phase was the last one. SAFETY_ACCIDENT has two phases,
        // so the second answer resolves it.
        val resolved = next >= crisis.scenario.phases.size
        // Once resolved the state becomes null, and phaseHistory is discarded with it.
        _active.value = if (resolved) null else crisis.copy(currentPhase = next, phaseHistory = history)
        // Loss is rounded and negated. Ignoring EXAM_SCANDAL gives −50, a low-key answer −25, and
        // a full response 0.
        return CrisisStepResult(cost, -(crisis.scenario.reputationAtStake * lossFactor).roundToLong(), resolved)
    }

    /**
     * With no crisis the result is an empty string, which restore treats as no crisis.
     */
    fun serialize(): String = _active.value?.let {
        json.encodeToString(Persist(it.scenario.name, it.currentPhase, it.startDay, it.phaseHistory))
    } ?: ""

    fun restore(data: String) {
        _active.value = if (data.isBlank()) null else json.decodeFromString<Persist>(data).let {
            ActiveCrisis(CrisisScenario.valueOf(it.scenario), it.currentPhase, it.startDay, it.phaseHistory.toMutableList())
        }
    }

    companion object {
        /** 平均约每 300 天一次 */
        private const val OUTBREAK_CHANCE = 1f / 300f
        private val json = Json { ignoreUnknownKeys = true }
    }
}
