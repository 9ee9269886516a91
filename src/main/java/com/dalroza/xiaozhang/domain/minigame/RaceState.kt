/*
 * Immutable snapshot of one race in a sports event; a new race starts unfinished, with no active
 * prompt and zero progress, accuracy and beat position.
 */
package com.dalroza.xiaozhang.domain.minigame

data class RaceState(
    val event: SportsEvent,
    val participants: List<RaceParticipant>,
    val progress: Float = 0f,
    val finished: Boolean = false,
    val rhythmAccuracy: Float = 0f,
    val promptActive: Boolean = false,
    val beatPosition: Float = 0f,
    val lastJudgement: String = "",
)
