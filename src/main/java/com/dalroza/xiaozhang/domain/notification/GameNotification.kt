package com.dalroza.xiaozhang.domain.notification

/** 一条消息；targetTab 为点击后跳转的主界面标签页序号，null 表示不跳转 */
data class GameNotification(
    val id: Long,
    val title: String,
    val message: String,
    val targetTab: Int? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false
)
