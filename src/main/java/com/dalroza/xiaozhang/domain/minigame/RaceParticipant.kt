package com.dalroza.xiaozhang.domain.minigame

/**
 * 参赛者（玩家或NPC）
 */
data class RaceParticipant(
    val className: String,
    val isPlayer: Boolean,
    val position: Float = 0f,
    val rank: Int = 0,
    val hasSpecialityBonus: Boolean = false
)
