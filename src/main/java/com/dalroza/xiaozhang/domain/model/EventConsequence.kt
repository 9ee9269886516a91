package com.dalroza.xiaozhang.domain.model

/** 事件后果：现金（万）、学校声誉与学生满意度的变化 */
data class EventConsequence(
    val cashChange: Double = 0.0,
    val reputationChange: Long = 0,
    val satisfactionChange: Float = 0f
)
