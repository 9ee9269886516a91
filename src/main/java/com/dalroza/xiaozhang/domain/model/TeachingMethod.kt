package com.dalroza.xiaozhang.domain.model

/**
 * 教学方法（研究）。cost is in 万; the bonuses are fractions (0.05 is 5%).
 */
data class TeachingMethod(
    val id: String,
    val name: String,
    val description: String,
    val cost: Double,
    val qualityBonus: Float,
    val enrollmentBonus: Float,
    val isUnlocked: Boolean = false,
    val schoolId: String
)
