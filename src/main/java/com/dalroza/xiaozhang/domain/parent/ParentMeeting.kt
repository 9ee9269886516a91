package com.dalroza.xiaozhang.domain.parent

import kotlinx.serialization.Serializable

/** 家长会；held 为 true 时已召开，result 为会议记录 */
@Serializable
data class ParentMeeting(
    val id: Long,
    val title: String,
    val cost: Double,
    val held: Boolean = false,
    val result: String = ""
)
