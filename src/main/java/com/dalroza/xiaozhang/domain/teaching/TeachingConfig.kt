/*
 * Holds the player's teaching settings, which TeachingManager saves as JSON. It also defines the
 * special programs run in groups and the monthly effects computed from the settings.
 */
package com.dalroza.xiaozhang.domain.teaching

import com.dalroza.xiaozhang.domain.model.SchedulePolicy
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import kotlinx.serialization.Serializable

/** 特殊项目，每开一个小组按月收费 */
enum class SpecialProgram(
    val displayName: String,
    val description: String,
    val monthlyCostPerGroup: Double,
    val scoreBonusPerGroup: Float,
    val reputationPerGroup: Long,
    val maxGroups: Int
) {
    /**
     * Three OLYMPIAD groups cost 4.5 万 a month and add 0.06 to the score bonus and 9 to
     * reputation.
     */
    OLYMPIAD("学科竞赛", "数理化生信奥赛培训", 1.5, 0.02f, 3, 5),
    ART_EXAM("艺考培训", "美术音乐专业集训", 1.0, 0.01f, 2, 5)
}

/** 教学配置。scienceRatio 为高二起理科生占比（百分比）。 */
@Serializable
data class TeachingConfig(
    val intensity: TeachingIntensity = TeachingIntensity.DEFAULT,
    val scienceRatio: Int = 50,
    val schedulePolicies: Set<SchedulePolicy> = emptySet(),
    val specialPrograms: Map<SpecialProgram, Int> = emptyMap()
)

/**
 * 教学配置的月度效果。satisfactionDelta 为比例（-0.05 即 -5%），各项惩罚均为负值、直接相加。
 */
data class TeachingEffects(
    val scoreMultiplier: Float,
    val satisfactionDelta: Float,
    val parentComplaintRate: Float,
    val teacherBurnoutRate: Float,
    val monthlyCost: Double,
    val reputationDelta: Long
)
