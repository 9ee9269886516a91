/*
 * Holds the player's five chosen policies as one serializable record, together with the combined
 * numeric effects that SchoolPolicyManager derives from them.
 */
package com.dalroza.xiaozhang.domain.policy

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so SchoolPolicies() serves as both the reset target and the value
 * restored from blank input.
 */
@Serializable
data class SchoolPolicies(
    val admissionPolicy: AdmissionPolicy = AdmissionPolicy.STANDARD,
    val tuitionLevel: TuitionLevel = TuitionLevel.STANDARD,
    val teacherPayPolicy: TeacherPayPolicy = TeacherPayPolicy.STANDARD,
    val examDifficulty: ExamDifficulty = ExamDifficulty.NORMAL,
    val extracurricularPolicy: ExtracurricularPolicy = ExtracurricularPolicy.BASIC
)

/** 政策综合效果。satisfactionBonus 为满意度点数，dropoutRate 为每月退学概率。 */
data class PolicyEffects(
    val enrollmentMultiplier: Float = 1f,
    val incomeMultiplier: Float = 1f,
    val qualityMultiplier: Float = 1f,
    val costMultiplier: Float = 1f,
    val reputationMultiplier: Float = 1f,
    val dropoutRate: Float = 0f,
    val satisfactionBonus: Float = 0f,
    val maxStudentsPerClass: Int = 0,
    val graduationBonus: Float = 0f
)
