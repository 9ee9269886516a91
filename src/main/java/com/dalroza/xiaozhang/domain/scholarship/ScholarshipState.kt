/*
 * Serializable data for scholarships: each award made, the persisted manager state, and the
 * monthly effects handed back to the caller.
 */
package com.dalroza.xiaozhang.domain.scholarship

import com.dalroza.xiaozhang.domain.policy.ScholarshipPolicy
import kotlinx.serialization.Serializable

/** 一笔奖学金：amount 为本学期金额（万） */
@Serializable
data class ScholarshipAward(
    val id: Long,
    val studentId: String,
    val studentName: String,
    val amount: Double,
    val year: Int,
    val month: Int
)

/**
 * Awards and events are kept newest first and capped at 30 by the manager. nextId is the id the
 * next award will receive.
 */
@Serializable
data class ScholarshipState(
    val policy: ScholarshipPolicy = ScholarshipPolicy.NONE,
    val awards: List<ScholarshipAward> = emptyList(),
    val events: List<String> = emptyList(),
    val nextId: Long = 1
)

/**
 * 月度效果。cost 为本月奖学金支出（万）；satisfactionBonus 为满意度点数；
 * dropoutDelta 为退学率的增量（负值，直接相加）。
 */
data class ScholarshipEffects(
    val cost: Double,
    val enrollmentMultiplier: Float,
    val satisfactionBonus: Float,
    val dropoutDelta: Float
)
