/*
 * Models a student with grade, enrollment year, five attribute scores, satisfaction, health
 * counters and traits, plus the enums for health and traits. Health is not stored; it is derived
 * from the two remaining-day counters.
 */
package com.dalroza.xiaozhang.domain.model

/**
 * 学生。classId "" means not yet in a class; a dropout is graduated with graduatedYear 0.
 * The five dimensions (德智体美劳) and satisfaction run 0-100.
 */
data class Student(
    val studentId: String,
    val schoolId: String,
    val realName: String,
    val classId: String = "",
    val gradeLevel: String,
    val status: String = STATUS_ACTIVE,
    val isGraduated: Boolean = false,
    val graduatedYear: Int = 0,
    val enrollYear: Int,
    val moral: Float,
    val intelligence: Float,
    val physical: Float,
    val art: Float,
    val labor: Float,
    val satisfaction: Float = 70f,
    val finalSatisfaction: Float = 0f,
    val courseEnrollmentsJson: String = "[]",
    val sickRemainingDays: Int = 0,
    val fatigueRemainingDays: Int = 0,
    val traits: List<StudentTrait> = emptyList()
) {
    val healthStatus: HealthStatus
        get() = when {
            // Sickness takes priority: a student with both counters above zero reports SICK, and
            // only when both are zero or below is the student HEALTHY.
            sickRemainingDays > 0 -> HealthStatus.SICK
            fatigueRemainingDays > 0 -> HealthStatus.FATIGUED
            else -> HealthStatus.HEALTHY
        }

    companion object {
        const val STATUS_ACTIVE = "active"
        /**
         * Listed from first year to third year.
         */
        val GRADE_LEVELS = listOf("高一", "高二", "高三")
    }
}

enum class HealthStatus(val displayName: String) {
    HEALTHY("健康"), SICK("生病"), FATIGUED("疲劳")
}

/** 学生性格特点 */
enum class StudentTrait(val displayName: String, val category: TraitCategory) {
    /**
     * Seven traits: three positive, two neutral and two negative.
     */
    DILIGENT("勤奋", TraitCategory.POSITIVE),
    TALENTED("聪慧", TraitCategory.POSITIVE),
    CHEERFUL("开朗", TraitCategory.POSITIVE),
    INTROVERTED("内向", TraitCategory.NEUTRAL),
    ACTIVE("好动", TraitCategory.NEUTRAL),
    LAZY("懒散", TraitCategory.NEGATIVE),
    REBELLIOUS("叛逆", TraitCategory.NEGATIVE)
}
