/*
 * Tracks each teacher's career record in one StateFlow, along with running trainings and an event
 * log capped at 30: title, service months, evaluation, credits and a weighted skill. Profiles
 * exist only for teachers passed to syncTeachers, so the other calls find nothing for anyone else.
 * monthlyUpdate advances service and trainings and returns the month's training expense; in the
 * review month it also evaluates, awards, promotes and lets teachers go. Skill gains from
 * trainings wait in pendingGrowth until takeSkillGrowth hands them to the caller. serialize and
 * restore save and load the state and the next training id, but not pending growth.
 */
package com.dalroza.xiaozhang.domain.teacherdev

import com.dalroza.xiaozhang.domain.model.SkillGrowth
import com.dalroza.xiaozhang.domain.model.Teacher
import com.dalroza.xiaozhang.domain.model.TeacherGrade
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class TeacherDevelopmentManager @Inject constructor() {
    private val _state = MutableStateFlow(TeacherDevState())
    val state: StateFlow<TeacherDevState> = _state.asStateFlow()
    private var nextTrainingId = 1L
    /**
     * These stamp each event added by addEvent. They are set by syncTeachers and monthlyUpdate and
     * are not restored from a save.
     */
    private var year = 0
    private var month = 0
    /**
     * Skill gains of finished trainings, summed per teacher until takeSkillGrowth empties the map.
     */
    private val pendingGrowth = mutableMapOf<Long, SkillGrowth>()
    /**
     * Events added during the current monthlyUpdate, returned in its result.
     */
    private val recent = mutableListOf<TeacherDevEvent>()

    /** 与教师名单同步：新教师按等级建档，离校教师删档，综合技能取教师当前技能 */
    fun syncTeachers(teachers: List<Teacher>, year: Int, month: Int) {
        this.year = year
        this.month = month
        val old = _state.value.profiles.associateBy { it.teacherId }
        val profiles = teachers.map { t ->
            old[t.id]?.copy(teacherName = t.name, skill = skillOf(t)) ?: TeacherProfile(
                t.id, t.name, titleFor(t.grade),
                (year * 12 + month - t.hireYear * 12 - t.hireMonth).coerceAtLeast(0), skill = skillOf(t)
            )
        }
        val ids = teachers.map { it.id }.toSet()
        // Profiles of teachers missing from the list vanish with the map, and their trainings are
        // dropped here.
        _state.value = _state.value.copy(profiles = profiles, trainings = _state.value.trainings.filter { it.teacherId in ids })
    }

    /** 安排培训，费用按月计入月度支出；教师不存在或正在培训时拒绝 */
    fun assignTraining(teacherId: Long, program: TrainingProgram): Boolean {
        val s = _state.value
        val profile = s.profiles.find { it.teacherId == teacherId } ?: return false
        if (s.trainings.any { it.teacherId == teacherId }) return false
        // Remaining and total months both start at the program length; totalMonths also splits the
        // cost in monthlyUpdate.
        val training = ActiveTraining(nextTrainingId++, teacherId, profile.teacherName, program, program.months, program.months)
        _state.value = s.copy(trainings = s.trainings + training)
        return true
    }

    /** 评估教师，返回 0-5 的评估分（教师不存在时为 0） */
    fun conductEvaluation(teacherId: Long): Float {
        val p = profile(teacherId) ?: return 0f
        // Skill 60 with 48 months and title FIRST (ordinal 2) gives 2.4 + 0.2 + 0.2 = 2.8. Service
        // adds at most 0.5.
        val eval = (p.skill / 25f + minOf(p.monthsOfService, 120) / 240f + p.title.ordinal * 0.1f).coerceIn(0f, 5f)
        updateProfile(p.copy(evaluation = eval))
        addEvent("教师评估", "${p.teacherName} 评估得分 %.1f".format(eval), TeacherDevEventType.EVALUATION)
        return eval
    }

    fun getPromotionRequirements(teacherId: Long): PromotionRequirements? {
        val p = profile(teacherId) ?: return null
        // Null at PROFESSOR, since no title follows it.
        val next = TeacherTitle.entries.getOrNull(p.title.ordinal + 1) ?: return null
        return PromotionRequirements(next, next.monthsNeeded, p.monthsOfService, next.evalNeeded, p.evaluation, next.creditsNeeded, p.credits)
    }

    /** 依次检查教龄、评估分、学分 */
    fun tryPromotion(teacherId: Long): PromotionResult {
        val p = profile(teacherId) ?: return PromotionResult.NOT_FOUND
        val req = getPromotionRequirements(teacherId) ?: return PromotionResult.MAX_LEVEL
        // Only the first unmet requirement is reported, and a success raises the title by exactly
        // one step.
        return when {
            req.monthsHad < req.monthsNeeded -> PromotionResult.INSUFFICIENT_SENIORITY
            req.evalHad < req.evalNeeded -> PromotionResult.LOW_EVALUATION
            req.creditsHad < req.creditsNeeded -> PromotionResult.INSUFFICIENT_CREDITS
            else -> {
                updateProfile(p.copy(title = req.nextTitle))
                addEvent("职称晋升", "${p.teacherName} 晋升为${req.nextTitle.displayName}", TeacherDevEventType.PROMOTION)
                PromotionResult.SUCCESS
            }
        }
    }

    /**
     * 月度步骤：教龄+1，培训推进（完成时加学分与技能），培训费按月分摊；
     * 每年 REVIEW_MONTH 月年度考核：全员评估、最高分获奖、符合条件者晋升、评估过低者离职。
     */
    fun monthlyUpdate(year: Int, month: Int): TeacherDevMonthlyResult {
        this.year = year
        this.month = month
        recent.clear()
        val s = _state.value
        var profiles = s.profiles.map { it.copy(monthsOfService = it.monthsOfService + 1) }
        val trainings = mutableListOf<ActiveTraining>()
        var expenses = 0.0
        for (t in s.trainings) {
            // The monthly share is charged in every month, the last included, so BACKBONE costs
            // 3.0/2 = 1.5 万 in each of its 2 months.
            expenses += t.program.cost / t.totalMonths
            // A training with one month left finishes in this update, so a 1-month program
            // completes at the first month-end.
            if (t.remainingMonths > 1) { trainings += t.copy(remainingMonths = t.remainingMonths - 1); continue }
            val g = t.program.growth
            // Completion adds the credits and the weighted growth to the profile skill, capped at
            // 100. MASTER_WORKSHOP adds 3 + 0.6 + 0.15 + 0.3 = 4.05.
            profiles = profiles.map { if (it.teacherId == t.teacherId) it.copy(credits = it.credits + t.program.credits, skill = (it.skill + skillOf(g)).coerceAtMost(100f)) else it }
            pendingGrowth[t.teacherId] = pendingGrowth[t.teacherId]?.let {
                SkillGrowth(it.teachingGrowth + g.teachingGrowth, it.researchGrowth + g.researchGrowth, it.managementGrowth + g.managementGrowth, it.psychologyGrowth + g.psychologyGrowth)
            } ?: g
            addEvent("培训完成", "${t.teacherName} 完成${t.program.displayName}，获得${t.program.credits}学分", TeacherDevEventType.TRAINING_COMPLETE)
        }
        // Written before the review because conductEvaluation and tryPromotion read and update
        // _state.
        _state.value = _state.value.copy(profiles = profiles, trainings = trainings)
        val promotions = mutableListOf<String>()
        val departures = mutableListOf<String>()
        // With no profiles the review is skipped, which also keeps maxBy off an empty list.
        if (month == REVIEW_MONTH && profiles.isNotEmpty()) {
            profiles.forEach { conductEvaluation(it.teacherId) }
            val reviewed = _state.value.profiles
            // maxBy takes the first of equal top scores.
            addEvent("年度优秀教师", "${reviewed.maxBy { it.evaluation }.teacherName} 获评年度优秀教师", TeacherDevEventType.AWARD)
            for (p in reviewed) {
                if (p.evaluation < DEPARTURE_EVAL) {
                    departures += p.teacherName
                    addEvent("教师离职", "${p.teacherName} 考核不合格离职", TeacherDevEventType.DEPARTURE)
                } else if (tryPromotion(p.teacherId) == PromotionResult.SUCCESS) promotions += p.teacherName
            }
            // Departed profiles and their trainings are removed only after the loop.
            val kept = _state.value.profiles.filter { it.evaluation >= DEPARTURE_EVAL }
            _state.value = _state.value.copy(profiles = kept, trainings = _state.value.trainings.filter { t -> kept.any { it.teacherId == t.teacherId } })
        }
        return TeacherDevMonthlyResult(expenses, promotions, departures, recent.toList())
    }

    /** 取走本月培训带来的技能成长（teacherId → 成长），由调用方写回教师 */
    fun takeSkillGrowth(): Map<Long, SkillGrowth> = pendingGrowth.toMap().also { pendingGrowth.clear() }

    private fun profile(id: Long) = _state.value.profiles.find { it.teacherId == id }

    private fun updateProfile(p: TeacherProfile) {
        _state.value = _state.value.copy(profiles = _state.value.profiles.map { if (it.teacherId == p.teacherId) p else it })
    }

    private fun addEvent(title: String, description: String, type: TeacherDevEventType) {
        val event = TeacherDevEvent(title, description, type, month, year)
        recent += event
        _state.value = _state.value.copy(events = (listOf(event) + _state.value.events).take(MAX_EVENTS))
    }

    /**
     * The weights add up to 1, so the result stays on the skill scale: 80, 60, 40, 40 gives
     * 40+12+6+6 = 64.
     */
    private fun skillOf(t: Teacher) = t.teachingSkill * 0.5f + t.researchSkill * 0.2f + t.managementSkill * 0.15f + t.psychologySkill * 0.15f
    private fun skillOf(g: SkillGrowth) = g.teachingGrowth * 0.5f + g.researchGrowth * 0.2f + g.managementGrowth * 0.15f + g.psychologyGrowth * 0.15f

    /**
     * Gives the starting title from the hiring grade; PROFESSOR is reached only through promotion.
     */
    private fun titleFor(grade: TeacherGrade) = when (grade) {
        TeacherGrade.S -> TeacherTitle.SENIOR
        TeacherGrade.A -> TeacherTitle.FIRST
        TeacherGrade.B -> TeacherTitle.SECOND
        TeacherGrade.C -> TeacherTitle.THIRD
    }

    /**
     * Leaves out pending growth and the year and month stamps.
     */
    fun serialize(): String = Json.encodeToString(TeacherDevPersist.serializer(), _state.value.let { s ->
        TeacherDevPersist(
            s.profiles,
            s.trainings.map { TrainingPersist(it.id, it.teacherId, it.teacherName, it.program, it.remainingMonths, it.totalMonths) },
            s.events.map { EventPersist(it.title, it.description, it.type, it.month, it.year) },
            nextTrainingId
        )
    })

    fun restore(json: String) {
        // A blank string restores an empty state with training ids starting from 1.
        val p = if (json.isBlank()) TeacherDevPersist() else Json.decodeFromString(TeacherDevPersist.serializer(), json)
        nextTrainingId = p.nextTrainingId
        pendingGrowth.clear()
        _state.value = TeacherDevState(
            p.profiles,
            p.trainings.map { ActiveTraining(it.id, it.teacherId, it.teacherName, it.program, it.remainingMonths, it.totalMonths) },
            p.events.map { TeacherDevEvent(it.title, it.description, it.type, it.month, it.year) }
        )
    }

    companion object {
        const val REVIEW_MONTH = 7
        const val DEPARTURE_EVAL = 1.5f
        const val MAX_EVENTS = 30
    }
}
