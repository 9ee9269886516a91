/*
 * Declares the calendar types: seasons found from a month, the four activities with their fixed
 * month, cost and full-score effects, and the serializable records the manager stores. An
 * activity's season comes from its month, which is what lets the manager expire it.
 */
package com.dalroza.xiaozhang.domain.seasonal

import com.dalroza.xiaozhang.domain.minigame.MiniGameResult
import kotlinx.serialization.Serializable

enum class Season(val displayName: String) {
    SPRING("春季"),
    SUMMER("夏季"),
    AUTUMN("秋季"),
    WINTER("冬季");

    companion object {
        /**
         * Months 12, 1 and 2 are winter, and so is any value outside 1 to 12.
         */
        fun of(month: Int): Season = when (month) {
            in 3..5 -> SPRING
            in 6..8 -> SUMMER
            in 9..11 -> AUTUMN
            else -> WINTER
        }
    }
}

/** 季节活动：举办月份、费用（万元）与满分时的声誉、满意度效果；各自对应一个小游戏 */
enum class ActivityType(
    val displayName: String,
    val month: Int,
    val cost: Double,
    val baseReputation: Long,
    val baseSatisfaction: Float
) {
    /**
     * Science fair falls in April (spring), debate in June (summer), sports meet in October
     * (autumn) and cultural fest in December (winter).
     */
    SCIENCE_FAIR("科技节", 4, 5.0, 10, 3f),
    DEBATE("辩论赛", 6, 2.0, 6, 2f),
    SPORTS_MEET("运动会", 10, 4.0, 8, 5f),
    CULTURAL_FEST("文化节", 12, 6.0, 12, 6f);

    val season: Season get() = Season.of(month)
}

/** score < 0 表示尚未举办 */
@Serializable
data class SeasonalActivity(
    val type: ActivityType,
    val year: Int,
    val score: Float = -1f,
    val resultMessage: String = ""
) {
    /**
     * One id per type per year, such as DEBATE-5, which the manager uses to avoid opening an
     * activity twice.
     */
    val id: String get() = "${type.name}-$year"
}

@Serializable
data class SeasonalState(
    val season: Season = Season.SPRING,
    val available: List<SeasonalActivity> = emptyList(),
    val history: List<SeasonalActivity> = emptyList()
)

/** 小游戏结束后的效果，由引擎计入声誉与学生满意度 */
data class SeasonalOutcome(val result: MiniGameResult, val reputationGained: Long, val satisfactionGained: Float)
