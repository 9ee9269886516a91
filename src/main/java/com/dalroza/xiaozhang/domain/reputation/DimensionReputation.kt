package com.dalroza.xiaozhang.domain.reputation

/** 维度声望状态 */
data class DimensionReputation(
    val dimension: ReputationDimension,
    var score: Float = 0f,                  // 声望分
    var level: Int = 1,
    var momentum: Float = 0f,               // 成长速度（上升趋势）
    var monthlyGrowth: Float = 0f,          // 本月增长分数
    var totalContribution: Long = 0,        // 累计贡献总数
    var achievements: MutableList<String> = mutableListOf(),
    var milestones: Int = 0
)
