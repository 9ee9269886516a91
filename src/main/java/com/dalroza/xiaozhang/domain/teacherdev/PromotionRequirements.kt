package com.dalroza.xiaozhang.domain.teacherdev

/**
 * 晋升要求。
 */
data class PromotionRequirements(
    val nextTitle: TeacherTitle,
    val monthsNeeded: Int,
    val monthsHad: Int,
    val evalNeeded: Float,
    val evalHad: Float,
    val creditsNeeded: Int,
    val creditsHad: Int,
)
