/*
 * Grades are declared in descending minScore order, and of depends on that order. FAIL at 0
 * catches every score left over.
 */
package com.dalroza.xiaozhang.domain.government

/** 检查评级：总分下限、对学校声誉的影响与罚款（万） */
enum class InspectionGrade(val displayName: String, val minScore: Float, val reputationChange: Long, val fine: Double) {
    EXCELLENT("优秀", 85f, 50, 0.0),
    GOOD("良好", 70f, 20, 0.0),
    PASS("合格", 60f, 0, 0.0),
    FAIL("不合格", 0f, -50, 20.0);

    companion object {
        /**
         * Example: 69.9 misses 85 and 70 and reaches 60, giving PASS.
         */
        fun of(score: Float) = entries.first { score >= it.minScore }
    }
}
