package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 教师实体。subject and grade hold the enum names of Subject and TeacherGrade. */
@Entity(tableName = "teachers")
data class TeacherEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val schoolId: String,
    val name: String,
    val isMale: Boolean,
    val subject: String,
    val grade: String,
    val teachingSkill: Float,
    val researchSkill: Float,
    val managementSkill: Float,
    val psychologySkill: Float,
    val fatigue: Float,
    val loyalty: Float,
    val salary: Double,
    val portraitIndex: Int,
    val hireYear: Int,
    val hireMonth: Int
)
