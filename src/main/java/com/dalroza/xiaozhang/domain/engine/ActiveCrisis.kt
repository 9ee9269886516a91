package com.dalroza.xiaozhang.domain.engine

/**
 * 跟踪活动危机的运行状态
 */
data class ActiveCrisis(
    val scenario: CrisisScenario,
    var currentPhase: Int,
    val startDay: Int,
    val phaseHistory: MutableList<Int>
)
