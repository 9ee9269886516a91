package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 教学方法实体 */
@Entity(tableName = "teaching_methods")
data class TeachingMethodEntity(
    @PrimaryKey val id: String,
    val name: String,
    val description: String,
    val cost: Double,
    val qualityBonus: Float,
    val enrollmentBonus: Float,
    val isUnlocked: Boolean,
    val schoolId: String
)
