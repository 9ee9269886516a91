package com.dalroza.xiaozhang.domain.reputation

/** 声誉总览：各维度状态、优势/短板维度与近期变动 */
data class ReputationBreakdown(
    val dimensions: List<DimensionReputation> = emptyList(),
    val overallScore: Float = 0f,
    val strength: ReputationDimension? = null,
    val weakness: ReputationDimension? = null,
    val recentEvents: List<ReputationEvent> = emptyList()
)
