/*
 * Four minigame phases; SELECT_ACTS is the game state's default phase.
 */
package com.dalroza.xiaozhang.domain.minigame

enum class CulturalFestPhase { SELECT_ACTS, ARRANGE_ORDER, PERFORMING, SHOW_RESULTS }
