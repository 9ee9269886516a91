package com.dalroza.xiaozhang.domain.teacherdev

/**
 * 教师发展事件。
 */
data class TeacherDevEvent(
    val title: String,
    val description: String,
    val type: TeacherDevEventType,
    val month: Int,
    val year: Int,
)
