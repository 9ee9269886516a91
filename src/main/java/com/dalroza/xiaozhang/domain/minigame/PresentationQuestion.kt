/*
 * Holds one multiple-choice question, where correctIndex marks the right answer among options.
 */
package com.dalroza.xiaozhang.domain.minigame

data class PresentationQuestion(
    val question: String,
    val options: List<String>,
    val correctIndex: Int,
    val correctComment: String,
    val wrongComment: String
)
