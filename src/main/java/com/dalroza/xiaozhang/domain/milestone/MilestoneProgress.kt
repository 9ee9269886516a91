package com.dalroza.xiaozhang.domain.milestone

import kotlinx.serialization.Serializable

/** 某里程碑的进度；id 为 Milestone 的名称，achievedTime 为达成时间（毫秒，未达成为 0） */
@Serializable
data class MilestoneProgress(
    val id: String,
    val current: Int = 0,
    val target: Int = 0,
    val achieved: Boolean = false,
    val achievedTime: Long = 0
)
