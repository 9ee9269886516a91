/*
 * One inspection's clamped item scores, average total and grade. Reputation change and fine are
 * read from the grade.
 */
package com.dalroza.xiaozhang.domain.government

import kotlinx.serialization.Serializable

/** 一次政府检查的评估明细（各项 0-100 分）与结论 */
@Serializable
data class InspectionRecord(
    val year: Int,
    val month: Int,
    val items: Map<String, Float>,
    val totalScore: Float,
    val grade: InspectionGrade
) {
    val reputationChange: Long get() = grade.reputationChange
    val fine: Double get() = grade.fine
}
