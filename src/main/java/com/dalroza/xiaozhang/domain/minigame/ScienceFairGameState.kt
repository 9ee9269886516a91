/*
 * Immutable state of the science fair minigame, which starts in the project-choosing phase with no
 * projects, steps, answers or scores.
 */
package com.dalroza.xiaozhang.domain.minigame

/**
 * Because every field is a val, each update builds a new instance, typically by copy, and
 * selectedProject stays null until a project is chosen.
 */
data class ScienceFairGameState(
    val phase: ScienceFairPhase = ScienceFairPhase.CHOOSE_PROJECT,
    val availableProjects: List<ScienceProject> = emptyList(),
    val selectedProject: ScienceProject? = null,
    val shuffledSteps: List<ExperimentStep> = emptyList(),
    val playerStepOrder: List<ExperimentStep> = emptyList(),
    val experimentScore: Float = 0f,
    val currentQuestionIndex: Int = 0,
    val correctAnswers: Int = 0,
    val lastAnswerResult: Int = -1,
    val lastComment: String = "",
    val totalScore: Float = 0f,
    val resultMessage: String = "",
)
