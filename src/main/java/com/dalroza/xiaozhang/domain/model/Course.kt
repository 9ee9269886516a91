/*
 * Holds one course's design scores, preparation progress, team and method ids, and release and
 * sales figures as an immutable record. Its status is a string taken from the companion constants.
 */
package com.dalroza.xiaozhang.domain.model

/**
 * 课程。status is one of STATUS_PREPARING, STATUS_TESTING, STATUS_RELEASED.
 */
data class Course(
    val id: String,
    val name: String,
    val subject: String,
    val theme: String,
    val courseType: String,
    val targetDistrict: String,
    val scale: String,
    val preparationProgress: Float = 0f,
    val problemCount: Int = 0,
    val qualityScore: Float = 0f,
    val designScore: Float = 0f,
    val status: String = STATUS_PREPARING,
    val teamIds: List<Long> = emptyList(),
    val methodIds: List<String> = emptyList(),
    val ipId: String? = null,
    val enrollment: Long = 0L,
    val revenue: Double = 0.0,
    val monthlyEnrollment: Long = 0L,
    val releaseDate: Long? = null,
    val releaseYear: Int? = null,
    val releaseMonth: Int? = null,
    val heat: Float = 0f,
    val marketingSpend: Double = 0.0,
    val schoolId: String
) {
    /**
     * status is a plain String, so the type itself does not limit it to these three values; new
     * courses start as STATUS_PREPARING.
     */
    companion object {
        const val STATUS_PREPARING = "PREPARING"
        const val STATUS_TESTING = "TESTING"
        const val STATUS_RELEASED = "RELEASED"
    }
}
