package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 学生实体。classId '' means unassigned; traits holds StudentTrait names joined by ','.
 */
@Entity(tableName = "students")
data class StudentEntity(
    @PrimaryKey val studentId: String,
    val schoolId: String,
    val realName: String,
    val classId: String,
    val gradeLevel: String,
    val status: String,
    val isGraduated: Boolean,
    val graduatedYear: Int,
    val enrollYear: Int,
    val moral: Float,
    val intelligence: Float,
    val physical: Float,
    val art: Float,
    val labor: Float,
    val satisfaction: Float,
    val finalSatisfaction: Float,
    val courseEnrollmentsJson: String,
    val sickRemainingDays: Int,
    val fatigueRemainingDays: Int,
    val traits: String
)
