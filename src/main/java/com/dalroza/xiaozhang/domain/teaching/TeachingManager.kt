/*
 * Owns the single TeachingConfig as a StateFlow and changes it only through copy, so observers get
 * a new value on each change. The setters accept or refuse one change at a time. monthlyEffects
 * turns the current settings and a class count into the figures for the monthly step: score,
 * satisfaction, complaints, burnout, cost and reputation. serialize and restore move the config to
 * and from JSON.
 */
package com.dalroza.xiaozhang.domain.teaching

import com.dalroza.xiaozhang.domain.model.SchedulePolicy
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class TeachingManager @Inject constructor() {
    private val _config = MutableStateFlow(TeachingConfig())
    val config: StateFlow<TeachingConfig> = _config.asStateFlow()

    fun setIntensity(intensity: TeachingIntensity) {
        _config.value = _config.value.copy(intensity = intensity)
    }

    /** 文理比例每次调整 delta 个百分点，超出 0..100 时拒绝 */
    fun adjustScienceRatio(delta: Int): Boolean {
        val ratio = _config.value.scienceRatio + delta
        // A refused change leaves the config untouched: 95 plus 10 gives 105 and returns false.
        if (ratio !in 0..100) return false
        _config.value = _config.value.copy(scienceRatio = ratio)
        return true
    }

    fun toggleSchedulePolicy(policy: SchedulePolicy) {
        val set = _config.value.schedulePolicies
        _config.value = _config.value.copy(schedulePolicies = if (policy in set) set - policy else set + policy)
    }

    /** 特殊项目小组数加减，超出 0..maxGroups 时拒绝 */
    fun adjustSpecialProgram(program: SpecialProgram, delta: Int): Boolean {
        val groups = (_config.value.specialPrograms[program] ?: 0) + delta
        // A count lowered to 0 stays in the map with value 0, which adds nothing to the sums.
        if (groups !in 0..program.maxGroups) return false
        _config.value = _config.value.copy(specialPrograms = _config.value.specialPrograms + (program to groups))
        return true
    }

    /** 月度效果：基础教学成本每班 BASE_COST_PER_CLASS 万，乘强度系数，再加作息与特殊项目费用 */
    fun monthlyEffects(classCount: Int): TeachingEffects {
        val c = _config.value
        val schedule = c.schedulePolicies
        val programs = c.specialPrograms.entries
        // Policy and program bonuses are summed before a single multiply. Two OLYMPIAD groups and
        // no policies give 0.04, so the score multiplier is the intensity's times 1.04.
        val bonus = schedule.sumOf { it.scoreBonus.toDouble() } + programs.sumOf { it.key.scoreBonusPerGroup.toDouble() * it.value }
        // Each class costs the 0.5 万 base scaled by intensity plus each policy's per-class cost,
        // and programs are added once. With 10 classes, a multiplier of 1, no policies and 2
        // OLYMPIAD groups, that is 5.0 + 3.0 = 8.0 万.
        return TeachingEffects(
            scoreMultiplier = c.intensity.scoreMultiplier * (1f + bonus.toFloat()),
            satisfactionDelta = c.intensity.satisfactionPenalty + schedule.sumOf { it.satisfactionCost.toDouble() }.toFloat(),
            parentComplaintRate = c.intensity.parentComplaintRate,
            teacherBurnoutRate = c.intensity.teacherBurnoutRate + schedule.sumOf { it.teacherExtraLoad.toDouble() }.toFloat(),
            monthlyCost = classCount * (BASE_COST_PER_CLASS * c.intensity.monthlyCostMultiplier + schedule.sumOf { it.monthlyCostPerClass }) +
                programs.sumOf { it.key.monthlyCostPerGroup * it.value },
            reputationDelta = programs.sumOf { it.key.reputationPerGroup * it.value }
        )
    }

    fun serialize(): String = Json.encodeToString(TeachingConfig.serializer(), _config.value)

    fun restore(json: String) {
        // A blank string gives the default config.
        _config.value = if (json.isBlank()) TeachingConfig() else Json.decodeFromString(TeachingConfig.serializer(), json)
    }

    companion object {
        const val BASE_COST_PER_CLASS = 0.5
    }
}
