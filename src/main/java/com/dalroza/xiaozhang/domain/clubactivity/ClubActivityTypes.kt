/*
 * Value types for club activities and competitions. They cover award tiers, competition levels
 * with entry fee, difficulty and gold-award reputation, planned activities counting down in
 * months, and entered competitions whose results come next month. ClubActivityState gathers these
 * with counters and the next id to hand out. ClubActivityResult carries one settlement's
 * reputation gain and messages and is not serializable.
 */
package com.dalroza.xiaozhang.domain.clubactivity

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer

/** 奖项等级 */
enum class AwardType(val displayName: String, val reputationFactor: Float) {
    GOLD("金奖", 1f),
    SILVER("银奖", 0.6f),
    BRONZE("铜奖", 0.3f)
}

/** 竞赛级别：报名费（万元）、难度与金奖声望 */
enum class CompetitionLevel(val displayName: String, val entryFee: Double, val difficulty: Int, val reputation: Long) {
    DISTRICT("区级竞赛", 1.0, 20, 5),
    CITY("市级竞赛", 2.0, 40, 10),
    PROVINCE("省级竞赛", 4.0, 60, 20),
    NATIONAL("全国竞赛", 8.0, 80, 40)
}

@Serializable
data class PlannedActivity(
    val id: Long,
    val clubId: String,
    val clubName: String,
    val type: ActivityType,
    val monthsLeft: Int,
    val cost: Long,
    val status: ActivityStatus = ActivityStatus.PLANNING
)

/** 已报名、下月出成绩的竞赛 */
@Serializable
data class CompetitionEntry(val id: Long, val clubId: String, val clubName: String, val level: CompetitionLevel)

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = Award::class)
object AwardSerializer

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = ActivityEvent::class)
object ActivityEventSerializer

/**
 * Every field has a default, so a JSON object missing a field decodes with that default, and an
 * empty object gives a fresh state whose nextId starts at 1.
 */
@Serializable
data class ClubActivityState(
    val activities: List<PlannedActivity> = emptyList(),
    val competitions: List<CompetitionEntry> = emptyList(),
    val awards: List<@Serializable(with = AwardSerializer::class) Award> = emptyList(),
    val events: List<@Serializable(with = ActivityEventSerializer::class) ActivityEvent> = emptyList(),
    val completedCount: Int = 0,
    val totalReputation: Long = 0,
    val nextId: Long = 1
)

/** 月度或年度结算：声望增量与消息 */
data class ClubActivityResult(val reputationGained: Long, val messages: List<String>)
