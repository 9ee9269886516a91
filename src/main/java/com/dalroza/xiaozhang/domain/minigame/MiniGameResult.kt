/*
 * Holds the outcome of one finished seasonal mini-game activity: its score, achievement flag and
 * message.
 */
package com.dalroza.xiaozhang.domain.minigame

import com.dalroza.xiaozhang.domain.seasonal.ActivityType

data class MiniGameResult(
    val activityId: String,
    val activityType: ActivityType,
    val performanceScore: Float,
    val specialAchievement: Boolean = false,
    val resultMessage: String
)
