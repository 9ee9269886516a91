/*
 * Records one debate round's outcome: both sides' argument cards, scores and commentary, with
 * opening as the default round type and both advantage flags false.
 */
package com.dalroza.xiaozhang.domain.minigame

data class RoundResult(
    val roundNumber: Int,
    val roundType: DebateRoundType = DebateRoundType.OPENING,
    val playerCard: ArgumentCard,
    val opponentCard: ArgumentCard,
    val playerScore: Int,
    val opponentScore: Int,
    val commentary: String,
    val categoryAdvantage: Boolean = false,
    val playerUsedRebuttal: Boolean = false,
)
