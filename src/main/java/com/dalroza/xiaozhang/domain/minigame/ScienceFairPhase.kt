/*
 * Declares the four science fair phases; CHOOSE_PROJECT is the game state's default phase.
 */
package com.dalroza.xiaozhang.domain.minigame

enum class ScienceFairPhase {
    CHOOSE_PROJECT,
    EXPERIMENT,
    PRESENTATION,
    SHOW_RESULTS,
}
