package com.dalroza.xiaozhang.domain.teacherdev

/**
 * 活跃培训。
 */
data class ActiveTraining(
    val id: Long,
    val teacherId: Long,
    val teacherName: String,
    val program: TrainingProgram,
    val remainingMonths: Int,
    val totalMonths: Int,
)
