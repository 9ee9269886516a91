/*
 * Owns the current SchoolPolicies and the PolicyEffects derived from them, each exposed as a
 * StateFlow. Every setter, the reset and restore go through update, which replaces the policies
 * and then recomputes the effects so the two flows stay in step.
 */
package com.dalroza.xiaozhang.domain.policy

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class SchoolPolicyManager @Inject constructor() {
    private val _policies = MutableStateFlow(SchoolPolicies())
    val policies: StateFlow<SchoolPolicies> = _policies.asStateFlow()
    /**
     * Seeded from the same defaults as _policies, so effects match the policies before any setter
     * runs.
     */
    private val _effects = MutableStateFlow(calculateEffects(SchoolPolicies()))
    /** 引擎每月读取的综合效果 */
    val effects: StateFlow<PolicyEffects> = _effects.asStateFlow()

    fun setAdmissionPolicy(policy: AdmissionPolicy) = update { it.copy(admissionPolicy = policy) }
    fun setTuitionLevel(level: TuitionLevel) = update { it.copy(tuitionLevel = level) }
    fun setTeacherPayPolicy(policy: TeacherPayPolicy) = update { it.copy(teacherPayPolicy = policy) }
    fun setExamDifficulty(difficulty: ExamDifficulty) = update { it.copy(examDifficulty = difficulty) }
    fun setExtracurricularPolicy(policy: ExtracurricularPolicy) = update { it.copy(extracurricularPolicy = policy) }
    fun resetToDefaults() = update { SchoolPolicies() }

    private fun update(change: (SchoolPolicies) -> SchoolPolicies) {
        _policies.value = change(_policies.value)
        // Effects are computed from the value just written; computing them before the write would
        // publish the old policies' effects.
        _effects.value = calculateEffects(_policies.value)
    }

    /**
     * Paired multipliers are multiplied together. HIGH pay (1.2) with RICH activities (1.08) gives
     * costMultiplier 1.296, and HARD exams (1.15) with ELITE activities (1.1) give
     * reputationMultiplier 1.265. The method is public and pure, so callers can preview a set of
     * policies without applying it.
     */
    fun calculateEffects(p: SchoolPolicies): PolicyEffects = PolicyEffects(
        enrollmentMultiplier = p.tuitionLevel.enrollmentMultiplier,
        incomeMultiplier = p.tuitionLevel.incomeMultiplier,
        qualityMultiplier = p.admissionPolicy.qualityMultiplier * p.teacherPayPolicy.qualityMultiplier,
        costMultiplier = p.teacherPayPolicy.costMultiplier * p.extracurricularPolicy.costMultiplier,
        reputationMultiplier = p.examDifficulty.reputationMultiplier * p.extracurricularPolicy.reputationMultiplier,
        dropoutRate = p.examDifficulty.dropoutRate,
        satisfactionBonus = p.extracurricularPolicy.satisfactionBonus,
        maxStudentsPerClass = p.admissionPolicy.maxStudentsPerClass,
        graduationBonus = p.admissionPolicy.graduationBonus
    )

    /**
     * Uses the default Json configuration, so restore will reject keys it does not know.
     */
    fun serialize(): String = Json.encodeToString(SchoolPolicies.serializer(), _policies.value)

    fun restore(json: String) {
        // Blank text restores defaults. A decode failure throws before update runs, leaving the
        // current policies unchanged.
        val p = if (json.isBlank()) SchoolPolicies() else Json.decodeFromString(SchoolPolicies.serializer(), json)
        update { p }
    }
}
