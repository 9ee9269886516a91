package com.dalroza.xiaozhang.domain.expansion

/** 扩张事件 */
data class ExpansionEvent(
    val title: String,
    val message: String,
    val year: Int,
    val month: Int,
    val isPositive: Boolean = true
)
