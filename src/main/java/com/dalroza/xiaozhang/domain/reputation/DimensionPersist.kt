package com.dalroza.xiaozhang.domain.reputation

import kotlinx.serialization.Serializable

/**
 * 维度持久化数据。
 */
@Serializable
data class DimensionPersist(
    val dimension: String,
    val score: Float = 100f,
    val level: Int = 1,
    val momentum: Float = 0f,
    val totalContribution: Long = 0,
    val milestones: Int = 0,
    val achievements: List<String> = emptyList()
)
