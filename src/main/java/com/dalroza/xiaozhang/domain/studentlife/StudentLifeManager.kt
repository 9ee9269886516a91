/*
 * Keeps the canteen, dormitory and health facilities, the open programs and the issue list in one
 * StudentLifeState flow. Every change goes through refreshed, which recomputes the per-aspect
 * satisfaction and the overall average and marks issues whose cause is gone as resolved. Spending
 * actions check the cash passed in and return a cost for the caller to deduct, or 0 when refused.
 * monthlyUpdate applies wear, records the student count, drops resolved issues, logs new ones and
 * reports the programs' monthly cost.
 */
package com.dalroza.xiaozhang.domain.studentlife

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * 学生生活：食堂、宿舍、医疗设施与特色项目。花钱的操作接收当前现金，
 * 成功时返回花费（万元）由调用方扣除，失败返回 0。
 */
@Singleton
class StudentLifeManager @Inject constructor() {
    /**
     * Starts through refreshed, so satisfaction scores exist before any action.
     */
    private val _state = MutableStateFlow(refreshed(StudentLifeState()))
    val state: StateFlow<StudentLifeState> = _state.asStateFlow()

    /**
     * Uses getValue, which throws when the map has no entry for the aspect.
     */
    private fun facility(aspect: LifeAspect) = _state.value.facilities.getValue(aspect)

    /**
     * The price rises with the level: going up from quality 3 costs 60.
     */
    fun getUpgradeCost(aspect: LifeAspect): Long = 20L * facility(aspect).quality

    /**
     * 4 per seat, so 50 seats cost 200.
     */
    fun getExpandCost(aspect: LifeAspect, seats: Int): Long = 4L * seats

    /**
     * Condition 73 gives ceil(27 × 0.2 = 5.4) = 6. A facility at full condition costs 0.
     */
    private fun repairCost(aspect: LifeAspect): Long = ceil((100f - facility(aspect).condition) * 0.2f).toLong()

    fun canUpgradeFacility(aspect: LifeAspect, cash: Double): Boolean =
        !facility(aspect).isMaxQuality && cash >= getUpgradeCost(aspect)

    fun upgradeFacility(aspect: LifeAspect, cash: Double): Long {
        if (!canUpgradeFacility(aspect, cash)) return 0
        val cost = getUpgradeCost(aspect)
        change(aspect) { it.copy(quality = it.quality + 1) }
        return cost
    }

    fun repairFacility(aspect: LifeAspect, cash: Double): Long {
        val cost = repairCost(aspect)
        // A zero cost means there is nothing to repair, so the call is refused.
        if (cost <= 0 || cash < cost) return 0
        change(aspect) { it.copy(condition = 100f) }
        return cost
    }

    fun expandCapacity(aspect: LifeAspect, seats: Int, cash: Double): Long {
        val cost = getExpandCost(aspect, seats)
        // A seat count of zero or less is refused even though its cost would not exceed cash.
        if (seats <= 0 || cash < cost) return 0
        change(aspect) { it.copy(capacity = it.capacity + seats) }
        return cost
    }

    /** 已开设时返回 false；费用在月度结算中收取 */
    fun openProgram(program: LifeProgram): Boolean {
        val s = _state.value
        // programs is a set, so opening a program twice is refused rather than counted twice.
        if (program in s.programs) return false
        _state.value = refreshed(s.copy(programs = s.programs + program))
        return true
    }

    fun closeProgram(program: LifeProgram): Boolean {
        val s = _state.value
        if (program !in s.programs) return false
        _state.value = refreshed(s.copy(programs = s.programs - program))
        return true
    }

    /** 每月：设施损耗，按在校人数检查拥挤，产生新问题，收取项目费用 */
    fun monthlyUpdate(studentCount: Int): StudentLifeMonthlyResult {
        val old = _state.value
        // Every facility loses 3 condition a month, never dropping below 0.
        val worn = old.facilities.mapValues { (_, f) -> f.copy(condition = (f.condition - MONTHLY_WEAR).coerceAtLeast(0f)) }
        // Resolved issues are removed first. Issues that this refresh marks as resolved stay
        // visible until next month.
        var s = refreshed(old.copy(facilities = worn, studentCount = studentCount, issues = old.issues.filter { !it.resolved }))
        // A problem becomes a new issue only when no unresolved issue with the same aspect and
        // title exists.
        val newIssues = LifeAspect.entries.flatMap { a ->
            problems(s.facilities.getValue(a), studentCount)
                .filter { (title, _) -> s.issues.none { it.aspect == a && it.title == title } }
                .map { (title, severity) -> LifeIssue(a, title, severity) }
        }
        s = s.copy(issues = s.issues + newIssues)
        _state.value = s
        return StudentLifeMonthlyResult(
            cost = s.programs.sumOf { it.monthlyCost },
            overallSatisfaction = s.overallSatisfaction,
            enrollmentImpact = s.enrollmentImpact,
            messages = newIssues.map { "${it.aspect.displayName}：${it.title}" }
        )
    }

    fun serialize(): String = json.encodeToString(StudentLifeState.serializer(), _state.value)

    fun restore(data: String) {
        _state.value = refreshed(if (data.isBlank()) StudentLifeState() else json.decodeFromString(StudentLifeState.serializer(), data))
    }

    private fun change(aspect: LifeAspect, block: (LifeFacility) -> LifeFacility) {
        val s = _state.value
        _state.value = refreshed(s.copy(facilities = s.facilities + (aspect to block(s.facilities.getValue(aspect)))))
    }

    private fun problems(f: LifeFacility, students: Int): List<Pair<String, IssueSeverity>> = buildList {
        // Condition 35 is MEDIUM and condition 15 is HIGH.
        if (f.condition < 40f) add("设施老化" to if (f.condition < 20f) IssueSeverity.HIGH else IssueSeverity.MEDIUM)
        // With capacity 200, 250 students is LOW and 301 students is HIGH, since the cut is 1.5 ×
        // 200 = 300.
        if (students > f.capacity) add("容量不足" to if (students > f.capacity * 1.5f) IssueSeverity.HIGH else IssueSeverity.LOW)
    }

    /** 重新计算满意度与设施问题；问题已消除的标为已解决 */
    private fun refreshed(s: StudentLifeState): StudentLifeState {
        // Current problems for each aspect, reused for the issue text and for resolving issues.
        val found = s.facilities.mapValues { (_, f) -> problems(f, s.studentCount) }
        val scores = s.facilities.mapValues { (a, f) ->
            val crowd = if (s.studentCount > f.capacity) minOf(30f, (s.studentCount - f.capacity) * 50f / f.capacity) else 0f
            val boost = s.programs.filter { it.aspect == a }.sumOf { it.satisfactionBoost.toDouble() }.toFloat()
            (40f + f.quality * 10f + (f.condition - 50f) * 0.2f - crowd + boost).coerceIn(0f, 100f)
        }
        return s.copy(
            facilities = s.facilities.mapValues { (a, f) -> f.copy(issue = found.getValue(a).firstOrNull()?.first ?: "") },
            satisfactionScores = scores,
            issues = s.issues.map { i ->
                if (!i.resolved && found[i.aspect].orEmpty().none { it.first == i.title }) i.copy(resolved = true) else i
            },
            overallSatisfaction = scores.values.average().toFloat()
        )
    }

    private companion object {
        const val MONTHLY_WEAR = 3f
        val json = Json { ignoreUnknownKeys = true }
    }
}
