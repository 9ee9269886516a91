package com.dalroza.xiaozhang.domain.reputation

/**
 * 声誉事件 — 记录导致声誉变化的事件
 */
data class ReputationEvent(
    val dimension: ReputationDimension,
    val change: Float,
    val reason: String,
    val timestamp: String = ""
)
