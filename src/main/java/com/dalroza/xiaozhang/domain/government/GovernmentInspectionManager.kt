/*
 * Counts down to an education bureau inspection and, when it comes due, grades four scores into a
 * record. monthlyUpdate is expected once per month. State holds the countdown, the record history
 * and message lines, and round-trips as JSON.
 */
package com.dalroza.xiaozhang.domain.government

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class GovernmentInspectionManager @Inject constructor() {

    private val _state = MutableStateFlow(GovernmentState())
    val state: StateFlow<GovernmentState> = _state.asStateFlow()

    /**
     * 月结：倒计时到期时按各项得分（0-100）进行检查，返回检查记录（其声誉变化与罚款由引擎结算），
     * 其余月份返回 null。
     */
    fun monthlyUpdate(
        year: Int, month: Int,
        teachingQuality: Float, safety: Float, finance: Float, satisfaction: Float
    ): InspectionRecord? {
        val s = _state.value
        // Starting from 6, calls one to five count down to 1 and the sixth call inspects. Any
        // value of 1 or less triggers an inspection.
        if (s.monthsUntilInspection > 1) {
            _state.value = s.copy(monthsUntilInspection = s.monthsUntilInspection - 1)
            return null
        }
        val items = linkedMapOf(
            "教学质量" to teachingQuality, "校园安全" to safety,
            "财务合规" to finance, "学生满意度" to satisfaction
        ).mapValues { it.value.coerceIn(0f, 100f) }
        val total = items.values.average().toFloat()
        // Example: (80 + 70 + 60 + 90) / 4 = 75 gives GOOD.
        val record = InspectionRecord(year, month, items, total, InspectionGrade.of(total))
        val message = "${year}年${month}月教育局检查：${record.grade.displayName}（${total.toInt()}分）" +
            if (record.fine > 0) "，罚款${record.fine.toInt()}万" else ""
        // Builds a fresh state that resets the countdown to 6 and keeps history and messages
        // newest first, 20 of each.
        _state.value = GovernmentState(
            INSPECTION_INTERVAL,
            (listOf(record) + s.history).take(MAX_LOG),
            (listOf(message) + s.recentEvents).take(MAX_LOG)
        )
        return record
    }

    fun serialize(): String = json.encodeToString(_state.value)

    fun restore(data: String) {
        _state.value = if (data.isBlank()) GovernmentState() else json.decodeFromString(data)
    }

    companion object {
        const val INSPECTION_INTERVAL = 6
        private const val MAX_LOG = 20
        private val json = Json { ignoreUnknownKeys = true }
    }
}
