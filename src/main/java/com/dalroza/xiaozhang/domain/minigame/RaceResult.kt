/*
 * Records the player's placing in one sports event, with its score and optional tactic details.
 */
package com.dalroza.xiaozhang.domain.minigame

data class RaceResult(
    val event: SportsEvent,
    val playerRank: Int,
    val totalParticipants: Int,
    val score: Int,
    val tacticUsed: TacticCard? = null,
    val criticalSuccess: Boolean? = null,
    val comboAchieved: Int = 0
)
