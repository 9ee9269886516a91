package com.dalroza.xiaozhang.domain.model

/** 校长的人脉：influence 决定办事的效果，relationship（0-100）每次动用都会消耗 */
data class Connection(
    val id: String,
    val name: String,
    val title: String,
    val influence: Int,
    val relationship: Int = 60
)
