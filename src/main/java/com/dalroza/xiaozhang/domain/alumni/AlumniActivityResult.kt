package com.dalroza.xiaozhang.domain.alumni

/** 活动结果：本次活动的即时效果 */
data class AlumniActivityResult(
    val type: AlumniActivityType,
    val description: String,
    val donationGained: Double = 0.0,
    val reputationGained: Long = 0L,
    val extraEffect: String = ""
)
