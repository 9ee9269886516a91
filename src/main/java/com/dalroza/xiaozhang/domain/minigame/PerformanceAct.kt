package com.dalroza.xiaozhang.domain.minigame

/**
 * 表演节目数据
 */
data class PerformanceAct(
    val id: Int,
    val name: String,
    val type: ActType,
    val energy: Int,          // 体力消耗
    val quality: Int,         // 质量提升
    val bestPosition: Int,    // 最佳出场位置
    val duration: String
)
