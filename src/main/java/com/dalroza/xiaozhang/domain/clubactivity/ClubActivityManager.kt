/*
 * Runs club activities and competitions on top of ClubManager's club list, keeping plans, pending
 * entries, awards and a capped event log in one ClubActivityState flow. planActivity and
 * enterCompetition check cash and return a cost for the caller to deduct. monthlyUpdate moves each
 * activity one step and clears every pending entry, rolling a result for each club that still
 * exists. It may post an invitation and returns the month's reputation and messages. annualReview
 * adds a yearly bonus from that year's awards and completions. Activities, entries and awards draw
 * ids from one shared nextId counter.
 */
package com.dalroza.xiaozhang.domain.clubactivity

import com.dalroza.xiaozhang.domain.club.ClubManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * 社团活动：策划（付 baseCost，筹备 prepMonths 个月）→ 进行一个月 → 完成得声望；
 * 竞赛报名后下月出成绩。花钱的操作接收现金，返回花费（万元），失败返回 0。
 */
@Singleton
class ClubActivityManager @Inject constructor(private val clubManager: ClubManager) {
    private val _state = MutableStateFlow(ClubActivityState())
    val state: StateFlow<ClubActivityState> = _state.asStateFlow()
    internal var random: Random = Random.Default

    /** 社团不存在、已有未完成活动或现金不足时返回 0 */
    fun planActivity(clubId: String, type: ActivityType, cash: Double): Double {
        val s = _state.value
        val club = clubManager.clubs.value.find { it.id == clubId } ?: return 0.0
        // Each club can have only one planning or in-progress activity; finished or cancelled ones
        // don't block a new plan.
        if (cash < type.baseCost || s.activities.any { it.clubId == clubId && it.isActive }) return 0.0
        val activity = PlannedActivity(s.nextId, clubId, club.name, type, type.prepMonths, type.baseCost)
        _state.value = s.copy(activities = s.activities + activity, nextId = s.nextId + 1)
        return type.baseCost.toDouble()
    }

    /** 只能取消未完成的活动，费用不退 */
    fun cancelActivity(id: Long): Boolean {
        val s = _state.value
        if (s.activities.none { it.id == id && it.isActive }) return false
        _state.value = s.copy(activities = s.activities.map { if (it.id == id) it.copy(status = ActivityStatus.CANCELLED) else it })
        return true
    }

    /** 社团不存在、已报名未出成绩或现金不足时返回 0 */
    fun enterCompetition(clubId: String, level: CompetitionLevel, cash: Double): Double {
        val s = _state.value
        val club = clubManager.clubs.value.find { it.id == clubId } ?: return 0.0
        // Each club can have one pending entry. The next monthlyUpdate clears all entries, after
        // which the club may enter again.
        if (cash < level.entryFee || s.competitions.any { it.clubId == clubId }) return 0.0
        _state.value = s.copy(competitions = s.competitions + CompetitionEntry(s.nextId, clubId, club.name, level), nextId = s.nextId + 1)
        return level.entryFee
    }

    fun monthlyUpdate(year: Int, month: Int): ClubActivityResult {
        var s = _state.value
        val events = mutableListOf<ActivityEvent>()
        val awards = mutableListOf<Award>()
        var reputation = 0L
        var nextId = s.nextId
        // Only active activities carry over, so anything completed or cancelled earlier disappears
        // here and each COMPLETED entry lasts exactly one month.
        val activities = s.activities.filter { it.isActive }.map { a ->
            when {
                // Order matters: an in-progress activity finishes this month; otherwise a planning
                // one with at most 1 month left starts. With prepMonths 2, it counts down to 1,
                // starts the next month and completes the month after.
                a.status == ActivityStatus.IN_PROGRESS -> {
                    val club = clubManager.clubs.value.find { it.id == a.clubId }
                    // A missing club counts as 0 members. With 30 members, ratio 1 and multiplier
                    // 2, the gain is (30×1/10 + 2)×2 = 10.
                    val gain = (((club?.members ?: 0) * a.type.participantRatio / 10f + 2f) * a.type.reputationMultiplier).roundToLong()
                    reputation += gain
                    clubManager.improveSkill(a.clubId, 5)
                    events += ActivityEvent("${a.clubName}${a.type.displayName}圆满结束", "声望+$gain", ActivityEventType.ACTIVITY_COMPLETE, month, year)
                    a.copy(status = ActivityStatus.COMPLETED)
                }
                a.monthsLeft <= 1 -> {
                    events += ActivityEvent("${a.clubName}${a.type.displayName}开始", a.type.description, ActivityEventType.ACTIVITY_START, month, year)
                    a.copy(monthsLeft = 0, status = ActivityStatus.IN_PROGRESS)
                }
                else -> a.copy(monthsLeft = a.monthsLeft - 1)
            }
        }
        for (entry in s.competitions) {
            // Clubs are re-read here, so a club that finished an activity above already has its +5
            // skill. Entries whose club is gone are skipped but still cleared below.
            val club = clubManager.clubs.value.find { it.id == entry.clubId } ?: continue
            // nextInt(41) adds 0 to 40. Skill 50 against difficulty 60 with a roll of 25 gives a
            // margin of 15, which is silver.
            val margin = club.skill + random.nextInt(41) - entry.level.difficulty
            val type = when {
                margin >= 30 -> AwardType.GOLD
                margin >= 15 -> AwardType.SILVER
                margin >= 0 -> AwardType.BRONZE
                else -> null
            }
            // Skill rises by 3 whether or not a medal is won, capped at 100 by improveSkill.
            clubManager.improveSkill(club.id, 3)
            if (type == null) {
                events += ActivityEvent("${entry.level.displayName}未获奖", "${club.name}继续努力", ActivityEventType.COMPETITION_RESULT, month, year)
                continue
            }
            val gain = (entry.level.reputation * type.reputationFactor).roundToLong()
            reputation += gain
            awards += Award(nextId++, "${entry.level.displayName}${type.displayName}", "${club.name}获得${type.displayName}", club.name, type, gain, year, month)
            events += ActivityEvent("${club.name}获得${entry.level.displayName}${type.displayName}", "声望+$gain", ActivityEventType.COMPETITION_RESULT, month, year)
        }
        val clubs = clubManager.clubs.value
        // The invitation is only an event; no competition entry is created.
        if (clubs.isNotEmpty() && random.nextFloat() < INVITE_CHANCE) {
            val level = CompetitionLevel.entries.random(random)
            events += ActivityEvent("竞赛邀请", "${clubs.random(random).name}受邀参加${level.displayName}", ActivityEventType.COMPETITION_INVITE, month, year)
        }
        // All entries are resolved and cleared each month. Awards and events go newest first, with
        // the month's own events reversed so its last one leads, and the log is capped at
        // MAX_EVENTS.
        s = s.copy(
            activities = activities, competitions = emptyList(),
            awards = awards + s.awards, events = (events.reversed() + s.events).take(MAX_EVENTS),
            completedCount = s.completedCount + activities.count { it.status == ActivityStatus.COMPLETED },
            totalReputation = s.totalReputation + reputation, nextId = nextId
        )
        _state.value = s
        return ClubActivityResult(reputation, events.map { "${it.title}：${it.description}" })
    }

    /** 年度总评：当年每个奖项 +3 声望，每次完成的活动 +1 */
    fun annualReview(year: Int): ClubActivityResult {
        val s = _state.value
        val awards = s.awards.count { it.year == year }
        // Completions are counted from the event log, which keeps only MAX_EVENTS entries.
        val completed = s.events.count { it.year == year && it.type == ActivityEventType.ACTIVITY_COMPLETE }
        // Two awards and three completions give 2×3 + 3 = 9.
        val gain = awards * 3L + completed
        val event = ActivityEvent("${year}年社团年度总评", "获奖${awards}项，完成活动${completed}次，声望+$gain", ActivityEventType.ANNUAL_REVIEW, 12, year)
        _state.value = s.copy(events = (listOf(event) + s.events).take(MAX_EVENTS), totalReputation = s.totalReputation + gain)
        return ClubActivityResult(gain, listOf(event.description))
    }

    fun serialize(): String = json.encodeToString(ClubActivityState.serializer(), _state.value)

    fun restore(data: String) {
        _state.value = if (data.isBlank()) ClubActivityState() else json.decodeFromString(ClubActivityState.serializer(), data)
    }

    private val PlannedActivity.isActive get() = status == ActivityStatus.PLANNING || status == ActivityStatus.IN_PROGRESS

    private companion object {
        const val MAX_EVENTS = 50
        const val INVITE_CHANCE = 0.1f
        val json = Json { ignoreUnknownKeys = true }
    }
}
