/*
 * Lets the player host a conference at most once per calendar month when cash and reputation
 * suffice. Each conference adds a permanent partner, a news item and a one-time reputation gain
 * held as pending. monthlyUpdate hands the caller the pending gain plus every partner's monthly
 * reputation and clears only the pending part. The caller deducts the cost that hostConference
 * returns. All state sits in one ConferenceState flow, saved and restored as JSON.
 */
package com.dalroza.xiaozhang.domain.conference

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class AcademicConferenceManager @Inject constructor() {
    private val _state = MutableStateFlow(ConferenceState())
    val state: StateFlow<ConferenceState> = _state.asStateFlow()

    /**
     * 举办学术会议，结识一个合作伙伴。返回应扣的费用（万）；现金或声誉不足、本月已举办过时返回 null。
     */
    fun hostConference(type: ConferenceType, cash: Double, reputation: Long, year: Int, month: Int): Double? {
        val s = _state.value
        // year*12+month is a month key, so hosting is limited to one conference per calendar
        // month. For example, year 5 month 3 gives 63, and a second attempt in that month is
        // refused.
        if (cash < type.cost || reputation < type.requiredReputation || s.lastHostedMonth == year * 12 + month) return null
        // nextId numbers the generated partner name and the collaboration id, then increases by
        // one below.
        val partner = Collaboration(s.nextId, "${type.displayName}合作校${s.nextId}", type, year, month)
        _state.value = s.copy(
            collaborations = s.collaborations + partner,
            news = (listOf(AcademicNews("成功举办${type.displayName}，与${partner.partnerName}建立合作", year, month)) + s.news).take(MAX_NEWS),
            pendingReputation = s.pendingReputation + type.reputationGain,
            lastHostedMonth = year * 12 + month,
            nextId = s.nextId + 1
        )
        return type.cost
    }

    /** 月度结算：返回本月学术声誉增量（会议所得 + 合作网络） */
    fun monthlyUpdate(): Long {
        val s = _state.value
        // Only the one-time gain resets, while collaborations stay forever. Two CITY partners and
        // one NATIONAL partner give 2 + 2 + 4 = 8 every month, on top of any pending gain.
        _state.value = s.copy(pendingReputation = 0)
        return s.pendingReputation + s.collaborations.sumOf { it.level.monthlyReputation }
    }

    fun serialize(): String = Json.encodeToString(ConferenceState.serializer(), _state.value)

    fun restore(json: String) {
        _state.value = if (json.isBlank()) ConferenceState() else Json.decodeFromString(ConferenceState.serializer(), json)
    }

    companion object {
        const val MAX_NEWS = 20
    }
}
