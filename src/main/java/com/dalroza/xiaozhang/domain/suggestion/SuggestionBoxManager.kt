/*
 * Keeps the principal's suggestion box as a list in a StateFlow that UI code can observe, and
 * changes it only by replacing the whole list. adopt and ignore each settle one pending
 * suggestion: adopt hands back the cost for the caller to deduct, and ignore hands back a penalty.
 * monthlyUpdate ages pending suggestions, turns those that run out into penalties, and may add one
 * new suggestion. reset empties the list before a new or loaded game.
 */
package com.dalroza.xiaozhang.domain.suggestion

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 校长意见箱：采纳花钱，忽略或过期会让提交者所在群体不满（SuggestionPenalty，满意度点数） */
@Singleton
class SuggestionBoxManager @Inject constructor() {

    private val _suggestions = MutableStateFlow<List<Suggestion>>(emptyList())
    val suggestions: StateFlow<List<Suggestion>> = _suggestions.asStateFlow()
    /**
     * Keeps counting across reset, so ids are not reused while the singleton lives.
     */
    private var nextId = 1

    /** 新游戏或读档：清空上一局的建议 */
    fun reset() {
        _suggestions.value = emptyList()
    }

    /** 采纳：现金足够时返回需扣除的费用；不是待处理状态或现金不足时返回 null */
    fun adopt(id: Int, cash: Double): Double? {
        val s = pending(id) ?: return null
        // Refused without any change when cash is short, so the suggestion stays pending.
        if (cash < s.cost) return null
        update(s.copy(status = SuggestionStatus.RESOLVED))
        return s.cost
    }

    /** 忽略：返回对提交者的惩罚；不是待处理状态时返回 null */
    fun ignore(id: Int): SuggestionPenalty? {
        val s = pending(id) ?: return null
        update(s.copy(status = SuggestionStatus.IGNORED))
        return penaltyFor(s, "${s.submitterName}的建议被忽略")
    }

    /** 月结：待处理建议倒计时，到期者过期并产生惩罚；随后以一定概率收到新建议 */
    fun monthlyUpdate(random: Random = Random.Default): List<SuggestionPenalty> {
        val penalties = mutableListOf<SuggestionPenalty>()
        val list = _suggestions.value.map { s ->
            when {
                s.status != SuggestionStatus.PENDING -> s
                // A suggestion with one month left expires in this update. A new one with 3 months
                // goes to 2, then 1, and expires at the third month-end.
                s.monthsLeft <= 1 -> s.copy(status = SuggestionStatus.EXPIRED, monthsLeft = 0)
                    .also { penalties += penaltyFor(it, "${s.submitterName}的建议无人理会，已过期") }
                else -> s.copy(monthsLeft = s.monthsLeft - 1)
            }
        }.toMutableList()
        // Runs after the countdown, so a suggestion added now keeps its full term until next
        // month.
        if (random.nextFloat() < NEW_SUGGESTION_CHANCE) {
            val type = SubmitterType.entries[random.nextInt(SubmitterType.entries.size)]
            val urgency = SuggestionUrgency.entries[random.nextInt(SuggestionUrgency.entries.size)]
            val id = nextId++
            list += Suggestion(
                id, "${type.name.lowercase()}-$id", type, NAMES.getValue(type), CONTENTS.getValue(type)[random.nextInt(2)],
                urgency, (urgency.ordinal + 1) * 2.0, MONTHS_TO_EXPIRE - urgency.ordinal / 2
            )
        }
        // Keeps only the newest 30 entries. Older ones drop whatever their status, and dropping
        // them brings no penalty.
        _suggestions.value = list.takeLast(MAX_KEPT)
        return penalties
    }

    private fun pending(id: Int) = _suggestions.value.firstOrNull { it.id == id && it.status == SuggestionStatus.PENDING }

    private fun update(s: Suggestion) {
        _suggestions.value = _suggestions.value.map { if (it.id == s.id) s else it }
    }

    /**
     * The penalty grows with urgency: ordinal 0 costs 1 satisfaction point and ordinal 3 costs 8.
     */
    private fun penaltyFor(s: Suggestion, description: String) =
        SuggestionPenalty(s.id, s.submitterId, s.submitterType, s.submitterName, PENALTY_BY_URGENCY[s.urgency.ordinal], description)

    companion object {
        private const val NEW_SUGGESTION_CHANCE = 0.5f
        private const val MONTHS_TO_EXPIRE = 3
        private const val MAX_KEPT = 30
        private val PENALTY_BY_URGENCY = listOf(1f, 2f, 4f, 8f)
        private val NAMES = mapOf(SubmitterType.TEACHER to "李老师", SubmitterType.STUDENT to "王同学", SubmitterType.PARENT to "陈家长")
        private val CONTENTS = mapOf(
            SubmitterType.TEACHER to listOf("希望减少非教学事务", "申请更新实验器材"),
            SubmitterType.STUDENT to listOf("希望延长午休时间", "图书馆座位不够用"),
            SubmitterType.PARENT to listOf("校门口交通太拥堵", "希望增加课后托管")
        )
    }
}
