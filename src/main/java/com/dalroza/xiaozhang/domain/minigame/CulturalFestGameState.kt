/*
 * Immutable minigame snapshot: as a data class it is changed through copy(), and every field has a
 * default, so CulturalFestGameState() starts in SELECT_ACTS with empty lists and zero score.
 */
package com.dalroza.xiaozhang.domain.minigame

data class CulturalFestGameState(
    val phase: CulturalFestPhase = CulturalFestPhase.SELECT_ACTS,
    val availableActs: List<PerformanceAct> = emptyList(),
    val selectedActs: List<PerformanceAct> = emptyList(),
    val orderedActs: List<PerformanceAct> = emptyList(),
    val currentActIndex: Int = 0,
    val audienceMood: AudienceMood = AudienceMood(),
    val actResults: List<ActResult> = emptyList(),
    val totalScore: Int = 0,
    val maxScore: Int = 100,
    val resultMessage: String = ""
)
