/*
 * Holds the scholarship policy, the awards and a log of messages in one ScholarshipState flow.
 * setPolicy switches the policy. monthlyUpdate works out each month's cost and, in award months,
 * hands out awards to the top share of the ranked students. cancelAward removes a single award.
 * serialize and restore round-trip the whole state as JSON.
 */
package com.dalroza.xiaozhang.domain.scholarship

import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.policy.ScholarshipPolicy
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class ScholarshipManager @Inject constructor() {
    private val _state = MutableStateFlow(ScholarshipState())
    val state: StateFlow<ScholarshipState> = _state.asStateFlow()

    fun setPolicy(policy: ScholarshipPolicy) {
        _state.value = _state.value.copy(policy = policy)
    }

    /** 撤销一笔奖学金记录；不存在时拒绝 */
    fun cancelAward(id: Long): Boolean {
        val s = _state.value
        val award = s.awards.find { it.id == id } ?: return false
        // Only the record and a log line change. The cost already returned by monthlyUpdate is not
        // given back.
        _state.value = s.copy(awards = s.awards - award, events = (listOf("撤销了${award.studentName}的奖学金") + s.events).take(MAX_ITEMS))
        return true
    }

    /**
     * 月度步骤：支出 = baseExpense × (expenseMultiplier − 1)。开学月（AWARD_MONTHS）按政策给
     * rankedStudents（成绩从高到低）的前若干名颁发奖学金，本学期支出平分给获奖者。
     */
    fun monthlyUpdate(baseExpense: Double, rankedStudents: List<Student>, year: Int, month: Int): ScholarshipEffects {
        val s = _state.value
        val p = s.policy
        // With base 10 and a multiplier of 1.5, the cost is 5. This cost is returned every month,
        // award month or not.
        val cost = baseExpense * (p.expenseMultiplier - 1f)
        // Rounds up, so 7 students at 10% give ceil(0.7) = 1 winner. NONE gives 0 winners.
        val winners = rankedStudents.take(ceil(rankedStudents.size * shareOf(p)).toInt())
        if (month in AWARD_MONTHS && winners.isNotEmpty()) {
            // Six months of cost are shared among the winners. A cost of 5 with 2 winners gives 15
            // each.
            val amount = cost * 6 / winners.size
            // Ids run on in sequence from nextId, and nextId then skips past all of them.
            val awards = winners.mapIndexed { i, st -> ScholarshipAward(s.nextId + i, st.studentId, st.realName, amount, year, month) }
            _state.value = s.copy(
                awards = (awards + s.awards).take(MAX_ITEMS),
                events = (listOf("${year}年${month}月：${winners.size}名学生获得${p.displayName}") + s.events).take(MAX_ITEMS),
                nextId = s.nextId + winners.size
            )
        }
        return ScholarshipEffects(cost, p.enrollmentBonus, p.satisfactionBonus, p.dropoutReduction)
    }

    /** 按政策描述获奖比例：基础前10%，丰厚前25%，全额全部，精英基金只给前5%的天才学生 */
    private fun shareOf(p: ScholarshipPolicy) = when (p) {
        ScholarshipPolicy.NONE -> 0.0
        ScholarshipPolicy.BASIC -> 0.10
        ScholarshipPolicy.GENEROUS -> 0.25
        ScholarshipPolicy.FULL -> 1.0
        ScholarshipPolicy.ELITE_FUND -> 0.05
    }

    /**
     * Persists the policy, awards, events and nextId.
     */
    fun serialize(): String = Json.encodeToString(ScholarshipState.serializer(), _state.value)

    fun restore(json: String) {
        _state.value = if (json.isBlank()) ScholarshipState() else Json.decodeFromString(ScholarshipState.serializer(), json)
    }

    companion object {
        val AWARD_MONTHS = setOf(2, 9)
        const val MAX_ITEMS = 30
    }
}
