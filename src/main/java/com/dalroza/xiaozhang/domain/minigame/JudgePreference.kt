package com.dalroza.xiaozhang.domain.minigame

/**
 * 评委偏好
 */
data class JudgePreference(
    val name: String,
    val preferredCategory: ArgumentCategory,
    val description: String,
)
