package com.dalroza.xiaozhang.domain.model

import kotlinx.serialization.Serializable

/** 班级。gradeLevel 同 Student.gradeLevel（高一/高二/高三）。 */
@Serializable
data class SchoolClass(
    val id: String,
    val name: String,
    val gradeLevel: String,
    val tier: ClassTier,
    val headTeacherId: Long? = null
)
