package com.dalroza.xiaozhang.domain.teacherdev

/**
 * 月度教师发展结果。
 */
data class TeacherDevMonthlyResult(
    val expenses: Double = 0.0,
    val promotions: List<String> = emptyList(),
    val departures: List<String> = emptyList(),
    val events: List<TeacherDevEvent> = emptyList(),
)
