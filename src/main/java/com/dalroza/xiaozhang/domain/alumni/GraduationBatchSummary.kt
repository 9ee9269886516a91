/*
 * Carries one graduation year's summary figures, plus optional top students and a count per
 * university name.
 */
package com.dalroza.xiaozhang.domain.alumni

import kotlinx.serialization.Serializable

/**
 * Both collections have defaults, so input missing them still decodes, giving empty collections.
 */
@Serializable
data class GraduationBatchSummary(
    val year: Int,
    val totalStudents: Int,
    val averageScore: Float,
    val highestScore: Float,
    val bengkeRate: Float,
    val key985Count: Int,
    val qingbeiCount: Int,
    val topStudents: List<GraduationTopStudent> = emptyList(),
    val universityDistribution: Map<String, Int> = emptyMap()
)
