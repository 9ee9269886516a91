/*
 * Tracks parent satisfaction, open complaints, scheduled and held meetings, and an event log in
 * one ParentState, replacing the whole state on each action. Actions that cost money check the
 * caller's cash and only return the cost, so the caller must deduct it. monthlyUpdate advances the
 * month counter, and serialize and restore carry the state through saves as JSON.
 */
package com.dalroza.xiaozhang.domain.parent

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class ParentSatisfactionManager @Inject constructor() {

    private val _state = MutableStateFlow(ParentState())
    val state: StateFlow<ParentState> = _state.asStateFlow()

    /** 处理投诉：现金足够时返回需扣除的费用，否则返回 null */
    fun handleComplaint(id: Long, cash: Double): Double? {
        val s = _state.value
        val c = s.complaints.firstOrNull { it.id == id } ?: return null
        // Refusing for lack of cash leaves the complaint and satisfaction untouched. Handling a
        // complaint raises satisfaction by twice its severity; for example, severity 3 gives +6.
        if (cash < c.handlingCost) return null
        _state.value = s.copy(
            satisfaction = (s.satisfaction + c.severity * 2f).coerceIn(0f, 100f),
            complaints = s.complaints - c,
            recentEvents = log(s, "已妥善处理${c.parentName}的投诉")
        )
        return c.handlingCost
    }

    /** 搁置投诉：不花钱，但家长更不满 */
    fun dismissComplaint(id: Long): Boolean {
        val s = _state.value
        // Dismissing lowers satisfaction by three points per severity level, more than handling
        // would gain; for example, severity 2 costs 6 points.
        val c = s.complaints.firstOrNull { it.id == id } ?: return false
        _state.value = s.copy(
            satisfaction = (s.satisfaction - c.severity * 3f).coerceIn(0f, 100f),
            complaints = s.complaints - c,
            recentEvents = log(s, "搁置了${c.parentName}的投诉，家长很不满")
        )
        return true
    }

    /** 召开已安排的家长会：现金足够时返回费用，否则返回 null */
    fun holdMeeting(id: Long, cash: Double): Double? {
        val s = _state.value
        val m = s.scheduledMeetings.firstOrNull { it.id == id } ?: return null
        if (cash < m.cost) return null
        // The gain grows with the number of open complaints, which stay open. For example, with 2
        // pending the meeting adds 7 points, and the meeting moves from scheduled to the front of
        // the records.
        val gain = 5f + s.complaints.size
        val record = m.copy(held = true, result = "家长满意度 +${gain.toInt()}")
        _state.value = s.copy(
            satisfaction = (s.satisfaction + gain).coerceIn(0f, 100f),
            scheduledMeetings = s.scheduledMeetings - m,
            meetingRecords = (listOf(record) + s.meetingRecords).take(MAX_LOG),
            recentEvents = log(s, "召开了${m.title}")
        )
        return m.cost
    }

    /**
     * 月结：未处理投诉拉低满意度，按教学强度的投诉率产生新投诉，每学期（4个月）安排一次家长会。
     * 返回本月新动态。
     */
    fun monthlyUpdate(complaintRate: Float, random: Random = Random.Default): List<String> {
        var s = _state.value
        val messages = mutableListOf<String>()
        // Each pending complaint lowers satisfaction by its severity every month, counted before
        // any new complaint is added; with none pending, satisfaction rises by 1. For example,
        // complaints of severity 1 and 3 cost 4 points.
        val pending = s.complaints.sumOf { it.severity }
        var satisfaction = s.satisfaction + if (pending == 0) 1f else -pending.toFloat()
        var complaints = s.complaints
        var nextId = s.nextId
        // complaintRate is scaled by 8 to get this month's chance. A rate of 0.05 gives 40%, and
        // any rate of 0.125 or more makes a complaint certain.
        if (random.nextFloat() < complaintRate * COMPLAINT_FACTOR) {
            // Severity is 1 to 3 because the upper bound is exclusive, and it selects the matching
            // text. The handling cost is twice the severity.
            val severity = random.nextInt(1, 4)
            // nextId is shared by complaints and meetings, so ids are unique across both lists.
            val c = Complaint(nextId++, PARENT_NAMES[random.nextInt(PARENT_NAMES.size)], COMPLAINT_TEXTS[severity - 1], severity, severity * 2.0)
            complaints = complaints + c
            messages += "收到${c.parentName}的投诉：${c.content}"
        }
        val month = s.monthCounter + 1
        var meetings = s.scheduledMeetings
        // A meeting is scheduled every fourth update, and its number is month / 4; for example,
        // month 8 schedules the second meeting. Meetings that are not held keep accumulating.
        if (month % MEETING_INTERVAL == 0) {
            meetings = meetings + ParentMeeting(nextId++, "第${month / MEETING_INTERVAL}次家长会", 3.0)
            messages += "已安排新一次家长会"
        }
        // The clamp applies after this month's change; a complaint added this month only affects
        // satisfaction from the next update.
        satisfaction = satisfaction.coerceIn(0f, 100f)
        s = s.copy(satisfaction = satisfaction, complaints = complaints, scheduledMeetings = meetings, nextId = nextId, monthCounter = month)
        // Messages are reversed so the newest ends up first in recentEvents, matching log, while
        // the returned list keeps the order the messages were produced.
        _state.value = s.copy(recentEvents = (messages.reversed() + s.recentEvents).take(MAX_LOG))
        return messages
    }

    fun serialize(): String = json.encodeToString(_state.value)

    fun restore(data: String) {
        // Blank input resets to defaults. Unknown keys are ignored, missing fields take
        // ParentState's defaults, and malformed JSON throws from decodeFromString.
        _state.value = if (data.isBlank()) ParentState() else json.decodeFromString(data)
    }

    /**
     * Prepends the message and keeps only the newest 20.
     */
    private fun log(s: ParentState, message: String) = (listOf(message) + s.recentEvents).take(MAX_LOG)

    companion object {
        private const val MAX_LOG = 20
        private const val MEETING_INTERVAL = 4
        private const val COMPLAINT_FACTOR = 8f
        private val PARENT_NAMES = listOf("王女士", "李先生", "张女士", "刘先生", "陈女士")
        private val COMPLAINT_TEXTS = listOf("作业太多，孩子睡眠不足", "食堂饭菜质量差", "老师体罚学生")
        private val json = Json { ignoreUnknownKeys = true }
    }
}
