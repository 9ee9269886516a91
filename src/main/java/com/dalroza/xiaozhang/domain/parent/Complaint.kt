package com.dalroza.xiaozhang.domain.parent

import kotlinx.serialization.Serializable

/** 家长投诉；severity 1-3，处理费用单位为万 */
@Serializable
data class Complaint(
    val id: Long,
    val parentName: String,
    val content: String,
    val severity: Int,
    val handlingCost: Double
)
