package com.dalroza.xiaozhang.domain.clubactivity

/** 活动事件 */
data class ActivityEvent(
    val title: String,
    val description: String,
    val type: ActivityEventType,
    val month: Int,
    val year: Int,
)
