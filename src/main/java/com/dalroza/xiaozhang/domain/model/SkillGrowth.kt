/*
 * Immutable value holding four Float growth amounts for teaching, research, management and
 * psychology.
 */
package com.dalroza.xiaozhang.domain.model

data class SkillGrowth(
    val teachingGrowth: Float,
    val researchGrowth: Float,
    val managementGrowth: Float,
    val psychologyGrowth: Float
)
