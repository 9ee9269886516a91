/*
 * Runs the game clock on a background coroutine. Each elapsed day advances the stored date and
 * runs the daily, school-year and monthly settlements. These read the school, students and
 * teachers from repositories, call every manager's periodic update and write the resulting cash,
 * reputation, satisfaction and staffing changes back. One mutex serializes turns with saving, so
 * JSON snapshots never capture a half-finished turn. Managers, facilities and campaigns hold live
 * state in memory; writeState copies it into the school record, and restoreAll loads it back.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.achievement.AchievementManager
import com.dalroza.xiaozhang.domain.alumni.AlumniNetwork
import com.dalroza.xiaozhang.domain.club.ClubManager
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityManager
import com.dalroza.xiaozhang.domain.competitor.CompetitorEngine
import com.dalroza.xiaozhang.domain.conference.AcademicConferenceManager
import com.dalroza.xiaozhang.domain.employment.EmploymentMarket
import com.dalroza.xiaozhang.domain.exam.ExamManager
import com.dalroza.xiaozhang.domain.expansion.CampusExpansionManager
import com.dalroza.xiaozhang.domain.finance.FinancialReportManager
import com.dalroza.xiaozhang.domain.government.GovernmentInspectionManager
import com.dalroza.xiaozhang.domain.milestone.MilestoneManager
import com.dalroza.xiaozhang.domain.model.Facility
import com.dalroza.xiaozhang.domain.model.FacilityChange
import com.dalroza.xiaozhang.domain.model.FacilityRules
import com.dalroza.xiaozhang.domain.model.FacilityType
import com.dalroza.xiaozhang.domain.model.MarketingCampaign
import com.dalroza.xiaozhang.domain.notification.NotificationManager
import com.dalroza.xiaozhang.domain.parent.ParentSatisfactionManager
import com.dalroza.xiaozhang.domain.policy.SchoolPolicyManager
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StockRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import com.dalroza.xiaozhang.domain.reputation.ReputationManager
import com.dalroza.xiaozhang.domain.scholarship.ScholarshipManager
import com.dalroza.xiaozhang.domain.seasonal.SeasonalActivityManager
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeManager
import com.dalroza.xiaozhang.domain.suggestion.SuggestionBoxManager
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevelopmentManager
import com.dalroza.xiaozhang.domain.teaching.TeachingManager
import com.dalroza.xiaozhang.domain.timetable.TimetableManager
import com.dalroza.xiaozhang.domain.model.ClassStrategy
import com.dalroza.xiaozhang.domain.model.EventConsequence
import com.dalroza.xiaozhang.domain.model.Teacher
import com.dalroza.xiaozhang.domain.reputation.ReputationDimension
import com.dalroza.xiaozhang.domain.seasonal.SeasonalOutcome
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.model.Student
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

/**
 * 游戏引擎：持有游戏时钟，每天、每月、每年推进各个系统，并把它们的效果落到学校上。
 * 各管理器是共享的单例：引擎改动的状态，持有同一管理器的界面都能看到。
 */
@Singleton
class GameEngine @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val courseRepository: CourseRepository,
    private val researchRepository: ResearchRepository,
    private val stockRepository: StockRepository,
    private val studentRepository: StudentRepository,
    val eventGenerator: EventGenerator,
    val stockEventGenerator: StockEventGenerator,
    private val settingsDataStore: SettingsDataStore,
    val achievementManager: AchievementManager,
    val milestoneManager: MilestoneManager,
    val competitorEngine: CompetitorEngine,
    val gameOverDetector: GameOverDetector,
    val notificationManager: NotificationManager,
    val alumniNetwork: AlumniNetwork,
    val schoolPolicyManager: SchoolPolicyManager,
    val clubManager: ClubManager,
    val seasonalActivityManager: SeasonalActivityManager,
    val employmentMarket: EmploymentMarket,
    val reputationManager: ReputationManager,
    val studentLifeManager: StudentLifeManager,
    val campusExpansionManager: CampusExpansionManager,
    val academicConferenceManager: AcademicConferenceManager,
    val clubActivityManager: ClubActivityManager,
    val teacherDevelopmentManager: TeacherDevelopmentManager,
    val financialReportManager: FinancialReportManager,
    val parentSatisfactionManager: ParentSatisfactionManager,
    val governmentInspectionManager: GovernmentInspectionManager,
    val scholarshipManager: ScholarshipManager,
    val corruptionManager: CorruptionManager,
    val connectionManager: ConnectionManager,
    val factionManager: FactionManager,
    val classManager: ClassManager,
    val timetableManager: TimetableManager,
    val examManager: ExamManager,
    val teachingManager: TeachingManager,
    val pressureSystemManager: PressureSystemManager,
    val crisisScenarioManager: CrisisScenarioManager,
    val suggestionBoxManager: SuggestionBoxManager
) {
    // SupervisorJob keeps one failed child, such as a background save, from cancelling the clock
    // or other launches on this scope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    // Handle of the running clock loop, or null when stopped; start checks it so only one loop
    // runs.
    private var clock: Job? = null
    // Guards turns and state writes. kotlinx Mutex is not reentrant, so code already holding it
    // calls writeState directly rather than persistState.
    private val turnLock = Mutex()

    /** 已开局或读档：此后管理器的状态才是这所学校的，可以写回 */
    @Volatile
    var gameLoaded = false
        // Only restoreAll sets it, and only to true, so after the first load or new game every
        // save writes back.
        private set

    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()

    private val _gameSpeed = MutableStateFlow(1f)
    val gameSpeed: StateFlow<Float> = _gameSpeed.asStateFlow()

    // Read by the clock loop on another thread. While true, days do not advance.
    @Volatile
    private var saving = false

    /** 随机源；测试可换成固定种子。 */
    var random: Random = Random.Default

    // Facilities and campaigns live only here between saves; writeState encodes them into
    // facilitiesJson and marketingCampaignsJson.
    private val _facilities = MutableStateFlow<List<Facility>>(emptyList())
    val facilities: StateFlow<List<Facility>> = _facilities.asStateFlow()

    private val _marketingCampaigns = MutableStateFlow<List<MarketingCampaign>>(emptyList())
    val marketingCampaigns: StateFlow<List<MarketingCampaign>> = _marketingCampaigns.asStateFlow()

    /** 启动时钟（已在运行则不重复启动）：每 [DAY_MILLIS]/速度 毫秒推进一天，暂停、存档或游戏结束时不走。 */
    fun start() {
        if (clock?.isActive == true) return
        clock = scope.launch {
            while (isActive) {
                // The delay is recomputed each iteration, so a speed change applies from the next
                // day. At speed 2 a day lasts 500 ms, and at 0.5 it lasts 2000 ms.
                delay((DAY_MILLIS / _gameSpeed.value).toLong())
                // Conditions are checked after waking, so a pause, save or game over that starts
                // during the delay skips that tick.
                if (!_isPaused.value && !saving && gameOverDetector.gameOverReason.value == null) {
                    // NonCancellable lets a day already under way finish all its writes even if
                    // stop cancels the clock, so no turn is left half applied.
                    withContext(NonCancellable) { advanceDay() }
                }
            }
        }
    }

    fun stop() {
        clock?.cancel()
        clock = null
    }

    fun pauseGame() { _isPaused.value = true }

    fun resumeGame() { _isPaused.value = false }

    fun setSpeed(speed: Float) { _gameSpeed.value = speed }

    /** 存档、读档期间时钟不走；已开局时，开始前把各管理器的状态写进学校记录。 */
    suspend fun setSaving(saving: Boolean) {
        // The flag is set before persisting, so no new day starts while persistState waits behind
        // a day already holding the lock.
        this.saving = saving
        // Writes only when saving begins and a game is loaded; clearing the flag writes nothing.
        if (saving && gameLoaded) persistState()
    }

    /** 推进一天；跨月时跑月度结算，9 月 1 日先跑学年结算再跑月度结算。与存档互斥。 */
    suspend fun advanceDay() = turnLock.withLock {
        // Club spending is charged before the school is read, so the snapshot below already
        // includes it.
        settleClubCosts()
        val school = schoolRepository.getSchool() ?: return@withLock
        // Rollover example: day 30 of month 12 becomes day 31, then day 1 of month 13, then day 1
        // of month 1 in the next year. Every month has DAYS_PER_MONTH days.
        var (year, month, day) = Triple(school.currentYear, school.currentMonth, school.currentDay + 1)
        if (day > DAYS_PER_MONTH) { day = 1; month++ }
        if (month > 12) { month = 1; year++ }
        // The new date is stored before any settlement, so anything reading the school during the
        // turns sees the new day.
        schoolRepository.setDate(year, month, day)
        dailyTurn(school.id, dayNumber(school.foundedYear, year, month, day))
        // On the first day of the school year, the yearly turn runs before the monthly turn.
        // Graduation, promotion and enrolment are therefore in place before that month's tuition,
        // exams and dropouts are computed.
        if (day == 1 && month == SCHOOL_YEAR_START) yearlyTurn(year)
        if (day == 1) monthlyTurn(year, month)
    }

    /** 自建校那年 9 月 1 日（第 1 天）起算的天数。 */
    private fun dayNumber(foundedYear: Int, year: Int, month: Int, day: Int) =
        ((year - foundedYear) * 12 + month - SCHOOL_YEAR_START) * DAYS_PER_MONTH + day

    // Daily order: expire market events, maybe apply a new one, record the day's price and then
    // move prices, run the principal's investigation check, and roll for a crisis outbreak.
    private suspend fun dailyTurn(schoolId: String, gameDay: Int) {
        stockRepository.tickMarketEvents()
        stockEventGenerator.generate(random = random)?.let { event ->
            if (stockRepository.applyMarketEvent(event, schoolId)) notificationManager.add("股市消息：${event.title}", event.description, TAB_STOCK)
        }
        // 先记当日走势（以开盘价起），再变动股价：界面在股价变动时重读的走势已含当日
        stockRepository.recordDailyPrice(schoolId, gameDay)
        stockRepository.updateStockPrices(schoolId)
        corruptionManager.dailyUpdate(random)?.let {
            // The investigation's reputation loss hits the school here, while the fine was already
            // taken from the principal's personal funds.
            schoolRepository.addReputation(-it.reputationLoss)
            notificationManager.add("纪委调查", it.message, TAB_PRINCIPAL)
        }
        crisisScenarioManager.dailyUpdate(gameDay, random)?.let {
            // The new crisis's first phase text becomes the notice body.
            notificationManager.add("危机：${it.scenario.title}", it.scenario.phases.first(), TAB_EVENT)
        }
    }

    /** 月度结算：各系统的收支、声誉、学生与教师变化一并落到学校上。 */
    private suspend fun monthlyTurn(year: Int, month: Int) {
        // Snapshot at the start of the month. Later steps change cash and reputation through the
        // repository, so the final write re-reads the row.
        val school = schoolRepository.getSchool() ?: return
        val teachers = teacherRepository.getTeachers(school.id)
        val students = studentRepository.getActiveStudents(school.id)
        val policy = schoolPolicyManager.effects.value
        val teaching = teachingManager.monthlyEffects(classManager.classes.value.size)
        val facilityBonus = FacilityRules.bonuses(_facilities.value)
        val campaigns = _marketingCampaigns.value.filter { it.isActive }
        // Insertion-ordered maps keep income and expense items in the order added here when passed
        // to the financial report.
        val income = linkedMapOf<String, Double>()
        val expense = linkedMapOf<String, Double>()

        // Example: 40 active students at 0.2 each with an income multiplier of 1 give 8 in
        // tuition.
        val tuition = students.size * TUITION_PER_STUDENT * policy.incomeMultiplier
        income["学费"] = tuition
        expense["教师工资"] = teachers.sumOf { it.salary } * policy.costMultiplier
        expense["教学"] = teaching.monthlyCost
        expense["班级运营"] = classManager.monthlyCost()
        expense["设施维护"] = FacilityRules.totalMaintenance(_facilities.value)
        expense["招生推广"] = campaigns.sumOf { it.monthlyCost }
        // The club manager's monthly update returns the month's club expense, booked as its own
        // line.
        expense["社团"] = clubManager.monthlyUpdate()
        val life = studentLifeManager.monthlyUpdate(students.size)
        expense["学生生活"] = life.cost
        // Students are ranked by latest exam score, or by intelligence if they have none, for
        // scholarship awards.
        val ranked = students.sortedByDescending { scoreOf(it) }
        val scholarship = scholarshipManager.monthlyUpdate(tuition, ranked, year, month)
        expense["奖学金"] = scholarship.cost
        // Sync runs before monthlyUpdate so development works on the current teacher list.
        teacherDevelopmentManager.syncTeachers(teachers, year, month)
        val dev = teacherDevelopmentManager.monthlyUpdate(year, month)
        expense["教师培训"] = dev.expenses

        // The exam quality factor is a product of teaching, policy, facility and research factors.
        // For example, 1.1 × 1.0 × 1.05 × 1.1 ≈ 1.27, applied on top of each class's tier
        // multiplier.
        val exam = examManager.monthlyUpdate(
            students, classManager.scoreMultipliers(),
            teaching.scoreMultiplier * policy.qualityMultiplier * (1f + facilityBonus.teachingQuality) *
                (1f + researchRepository.getUnlockedMethods(school.id).sumOf { it.qualityBonus.toDouble() }.toFloat()),
            schoolPolicyManager.policies.value.examDifficulty, year, month, random
        )
        // A null result means no exam this month, so no academic contribution or notice follows.
        exam?.let {
            contribute(ReputationDimension.ACADEMIC, it.academicReputationDelta, "${it.record.type.displayName}成绩")
            notificationManager.add("${it.record.type.displayName}结束", "平均分${it.record.averageScore.toInt()}，最高分${it.record.highestScore.toInt()}", TAB_EXAM)
        }
        // The conference manager's monthly update also clears its pending gain, so it must be
        // called exactly once per month.
        contribute(ReputationDimension.ACADEMIC, (teaching.reputationDelta + academicConferenceManager.monthlyUpdate()).toFloat(), "教学与学术交流")
        val clubs = clubActivityManager.monthlyUpdate(year, month)
        // In January the previous year's club review is added to this month's arts reputation.
        val review = if (month == 1) clubActivityManager.annualReview(year - 1) else null
        contribute(ReputationDimension.ARTS, (clubs.reputationGained + (review?.reputationGained ?: 0)).toFloat(), "社团活动")
        // Social-service reputation is the sum of active campaigns' boosts plus the facility
        // reputation bonus.
        contribute(ReputationDimension.SOCIAL_SERVICE, campaigns.sumOf { it.reputationBoost.toDouble() }.toFloat() + facilityBonus.reputation, "推广与设施")
        val expansion = campusExpansionManager.monthlyUpdate(year, month)
        val seasonal = seasonalActivityManager.monthlyUpdate(year, month)
        val parents = parentSatisfactionManager.monthlyUpdate(teaching.parentComplaintRate, random)
        // Each suggestion-box penalty lowers management reputation, with its own description as
        // the reason.
        suggestionBoxManager.monthlyUpdate(random).forEach {
            contribute(ReputationDimension.MANAGEMENT, -it.penaltyAmount, it.description)
        }
        val inspection = governmentInspectionManager.monthlyUpdate(
            year, month,
            teachingQuality = teachers.map { it.teachingSkill }.ifEmpty { listOf(0f) }.average().toFloat() * policy.qualityMultiplier,
            safety = if (crisisScenarioManager.activeCrisis.value != null) 40f else 80f,
            finance = if (school.cash >= 0) 80f else 30f,
            satisfaction = students.map { it.satisfaction }.ifEmpty { listOf(0f) }.average().toFloat()
        )
        inspection?.let {
            contribute(ReputationDimension.MANAGEMENT, it.reputationChange.toFloat(), "教育局检查")
            // The fine is booked as an expense, so it lowers this month's net rather than being
            // deducted separately.
            if (it.fine > 0) expense["罚款"] = it.fine
            notificationManager.add("教育局检查：${it.grade.displayName}", "总分${it.totalScore.toInt()}", TAB_GOVERNMENT)
        }
        alumniNetwork.monthlyUpdate()
        connectionManager.monthlyUpdate()
        // Competitors move with the same random source, so a seeded engine also makes them
        // repeatable.
        competitorEngine.monthlyUpdate(random)

        // Satisfaction example: a teaching delta of 0.1 gives 1, bonuses summing 10 give 1, and
        // life satisfaction 80 gives (80 − 60)/20 = 1. Every staying student gains 3, and low
        // scorers gain 3 less.
        applyStudents(students, exam?.lowScorerIds.orEmpty().toSet(),
            teaching.satisfactionDelta * 10f + (policy.satisfactionBonus + scholarship.satisfactionBonus + facilityBonus.satisfaction + expansion.satisfactionBonus) / 10f + (life.overallSatisfaction - 60f) / 20f,
            policy.dropoutRate + scholarship.dropoutDelta + studentLifeManager.state.value.dropoutImpact)
        applyTeachers(teachers, teaching.teacherBurnoutRate, dev.departures)
        // Wear is applied after this month's facility bonuses were read, so it first affects next
        // month.
        _facilities.value = FacilityRules.monthlyWear(_facilities.value)
        // A 3-month campaign is charged three times. The months left go 3 to 2 to 1 to 0, and
        // isActive turns false when the old value was 1.
        _marketingCampaigns.update { list ->
            list.map { if (it.isActive) it.copy(monthsLeft = it.monthsLeft - 1, isActive = it.monthsLeft > 1) else it }
        }
        // Events with a consequence apply it at once, while choice events wait for
        // chooseEventOption.
        eventGenerator.generate(random = random)?.let { event ->
            event.consequence?.let { applyConsequence(it) }
            notificationManager.add(event.title, event.description, TAB_EVENT)
        }

        // Net covers only the line items. Money moved directly through the repository during the
        // month, such as event consequences, is not counted again.
        val net = income.values.sum() - expense.values.sum()
        // Only gains are scaled by the policy multiplier. Growth of 10 at 1.5 becomes 15, while
        // −10 stays −10.
        val growth = reputationManager.monthlyUpdate().let { if (it > 0) (it * policy.reputationMultiplier).roundToLong() else it }
        // Re-read so changes made during the month, such as event consequences, are not
        // overwritten by the stale snapshot.
        val now = schoolRepository.getSchool() ?: return
        // totalRevenue grows by gross income, not by net.
        schoolRepository.updateSchool(now.copy(cash = now.cash + net, reputation = now.reputation + growth, totalRevenue = now.totalRevenue + income.values.sum()))
        // The report receives the closing cash after this month's net.
        financialReportManager.recordMonth(income, expense, now.cash + net)
        notifyAll("家长动态", parents, TAB_PARENT)
        notifyAll("学生生活", life.messages, TAB_STUDENT_LIFE)
        notifyAll("季节活动", seasonal, TAB_SEASONAL)
        notifyAll("社团动态", clubs.messages, TAB_CLUB)
        notifyAll("校园建设", expansion.messages, TAB_DISTRICT)
        notifyAll("教师发展", dev.promotions.map { "$it 晋升" } + dev.departures.map { "$it 离职" }, TAB_TEACHER)
        // Progress is checked after the month is stored, so achievements and game over see the
        // updated cash and reputation.
        checkProgress(school.id)
        // writeState is called directly because advanceDay already holds turnLock.
        writeState()
    }

    /** 满意度变化、低分学生受挫、按概率退学 */
    private suspend fun applyStudents(students: List<Student>, lowScorers: Set<String>, change: Float, dropoutRate: Float) {
        // Dropout chance is the rate plus 0.05 below 30 satisfaction. A rate of 0.01 gives 0.06
        // for an unhappy student.
        val (leaving, staying) = students.partition { random.nextFloat() < dropoutRate + if (it.satisfaction < 30f) 0.05f else 0f }
        // Stayers and leavers are written in one update. Leavers are flagged graduated with the
        // dropout status and keep their last satisfaction as finalSatisfaction.
        studentRepository.updateStudents(
            staying.map { it.copy(satisfaction = (it.satisfaction + change - if (it.studentId in lowScorers) 3f else 0f).coerceIn(0f, 100f)) } +
                leaving.map { it.copy(isGraduated = true, status = STATUS_DROPOUT, finalSatisfaction = it.satisfaction) }
        )
        if (leaving.isNotEmpty()) {
            // Dropouts' exam records are removed so later exam lookups ignore them.
            examManager.removeStudents(leaving.map { it.studentId })
            notificationManager.add("学生退学", "本月有${leaving.size}名学生退学", TAB_STUDENT)
        }
    }

    /** 教学强度带来疲劳，培训成长写回技能，考核不合格者离校 */
    private suspend fun applyTeachers(teachers: List<Teacher>, burnoutRate: Float, departures: List<String>) {
        // Skill growth keyed by teacher id; teachers without an entry get no growth.
        val growth = teacherDevelopmentManager.takeSkillGrowth()
        // Ids that still have a development profile after this month's review.
        val kept = teacherDevelopmentManager.state.value.profiles.map { it.teacherId }.toSet()
        teachers.forEach { t ->
            if (departures.isNotEmpty() && t.id !in kept) return@forEach teacherRepository.deleteTeacher(t.id)
            val g = growth[t.id]
            teacherRepository.updateTeacher(
                t.copy(
                    fatigue = (t.fatigue + burnoutRate * 100f - FATIGUE_RECOVERY).coerceIn(0f, 100f),
                    teachingSkill = (t.teachingSkill + (g?.teachingGrowth ?: 0f)).coerceAtMost(100f),
                    researchSkill = (t.researchSkill + (g?.researchGrowth ?: 0f)).coerceAtMost(100f),
                    managementSkill = (t.managementSkill + (g?.managementGrowth ?: 0f)).coerceAtMost(100f),
                    psychologySkill = (t.psychologySkill + (g?.psychologyGrowth ?: 0f)).coerceAtMost(100f)
                )
            )
        }
    }

    /** 成就、里程碑与游戏失败判定 */
    private suspend fun checkProgress(schoolId: String) {
        val school = schoolRepository.getSchool() ?: return
        val studentCount = studentRepository.getActiveStudentCount(schoolId)
        achievementManager.check(studentCount, teacherRepository.getTeacherCount(schoolId), school.cash, school.reputation)
            .forEach { notificationManager.add("解锁成就：${it.title}", it.description, TAB_ACHIEVEMENT) }
        milestoneManager.update(schoolId).forEach { notificationManager.add("达成里程碑：${it.title}", it.description, TAB_ACHIEVEMENT) }
        // Game over only adds a notice here. The clock stops advancing because each tick checks
        // gameOverReason.
        gameOverDetector.check()?.let { notificationManager.add("游戏结束：${it.title}", it.description) }
    }

    /** 学年结算（9 月 1 日）：高三毕业成为校友（成绩计入招生政策的升学加成），其余升级，招收新生并分班，年度财报。 */
    private suspend fun yearlyTurn(year: Int) {
        val school = schoolRepository.getSchool() ?: return
        val grades = Student.GRADE_LEVELS
        val seniors = studentRepository.getStudentsByGrade(school.id, grades.last())
        if (seniors.isNotEmpty()) {
            val bonus = 1f + schoolPolicyManager.effects.value.graduationBonus
            // Each graduate's score is boosted and capped at 100, so 80 with a 0.1 bonus becomes
            // 88. The employment market's assignCareer picks each graduate's career.
            val batch = alumniNetwork.graduateBatch(year, seniors.map { it.realName to (scoreOf(it) * bonus).coerceAtMost(100f) }, employmentMarket::assignCareer)
            studentRepository.updateStudents(seniors.map { it.copy(isGraduated = true, graduatedYear = year, finalSatisfaction = it.satisfaction) })
            examManager.removeStudents(seniors.map { it.studentId })
            notificationManager.add("${year}届毕业", "${batch.totalStudents}名学生毕业，本科率${(batch.bengkeRate * 100).toInt()}%", TAB_ALUMNI)
        }
        // Promotion runs from the second-highest grade down, so students just moved into a grade
        // are not moved again when that grade is processed.
        for (i in grades.size - 2 downTo 0) {
            val ids = studentRepository.getStudentsByGrade(school.id, grades[i]).map { it.studentId }
            if (ids.isNotEmpty()) studentRepository.promoteStudents(ids, grades[i + 1])
        }
        // Last-grade classes are dissolved and their timetables removed; the other classes move up
        // a grade with their students.
        classManager.promoteClasses().forEach { timetableManager.removeTimetable(it) }
        val donation = alumniNetwork.yearlyUpdate()
        // Cash is added only for a positive donation.
        if (donation > 0) schoolRepository.addCash(donation)
        notificationManager.add("就业市场", employmentMarket.yearlyUpdate(), TAB_ALUMNI)
        // The school year that just ended is closed under year − 1.
        val report = financialReportManager.closeYear(year - 1)
        notificationManager.add("${year - 1}学年财报", "收入${report.totalIncome.toInt()}万，支出${report.totalExpense.toInt()}万", TAB_REPORT)
        enrollStudents(school, year)
        // Records from before year − RECORD_YEARS are removed.
        studentRepository.cleanupOldRecords(school.id, year - RECORD_YEARS)
    }

    /** 招收新生：人数随声誉、政策、奖学金、家长口碑、生活满意度、设施、已解锁的教学方法与推广变化；按招生政策的每班上限开设普通班。 */
    private suspend fun enrollStudents(school: School, year: Int) {
        // Boost is 1 plus the student-life, facility, research-method and active-campaign
        // enrolment bonuses.
        val boost = 1f + studentLifeManager.state.value.enrollmentImpact + FacilityRules.bonuses(_facilities.value).enrollment +
            researchRepository.getUnlockedMethods(school.id).sumOf { it.enrollmentBonus.toDouble() }.toFloat() +
            _marketingCampaigns.value.filter { it.isActive }.sumOf { it.enrollmentBoost.toDouble() }.toFloat()
        // The reputation factor is 0.5 + reputation/200, kept within 0.5..3. Reputation 100 gives
        // 1.0, so with every multiplier at 1 the intake is 40; from 500 up the factor stays at 3,
        // giving 120.
        val count = (BASE_INTAKE * schoolPolicyManager.effects.value.enrollmentMultiplier * scholarshipManager.state.value.policy.enrollmentBonus *
            parentSatisfactionManager.state.value.enrollmentMultiplier * boost * (0.5f + school.reputation / 200f).coerceIn(0.5f, 3f)).roundToInt()
        // An intake of zero or less opens no classes and sends no notice.
        if (count <= 0) return
        studentRepository.enrollNewStudents(school.id, count, year)
        val first = Student.GRADE_LEVELS.first()
        // These are first-grade students without a class, which may include any left unplaced
        // earlier.
        val newcomers = studentRepository.getUnassignedStudents(school.id).filter { it.gradeLevel == first }
        val perClass = schoolPolicyManager.effects.value.maxStudentsPerClass
        // A lambda so capacity is recomputed after each new class. Each class counts the smaller
        // of its tier size and the policy's per-class limit.
        val capacity = { classManager.classes.value.filter { it.gradeLevel == first }.sumOf { minOf(it.tier.maxSize, perClass) } }
        while (capacity() < newcomers.size) {
            // Double.MAX_VALUE as cash means createClass never refuses. The setup fee is still
            // deducted, even if cash goes negative.
            classManager.createClass(first, ClassTier.NORMAL, Double.MAX_VALUE)?.let { schoolRepository.deductCash(it) }
        }
        // BALANCED sends the strongest students first to the emptiest classes, spreading ability
        // across the new classes.
        classManager.assignStudents(newcomers, ClassStrategy.BALANCED, random = random).forEach { (id, classId) ->
            studentRepository.assignStudentToClass(id, classId, first)
        }
        notificationManager.add("新生入学", "今年招收新生${count}名", TAB_STUDENT)
    }

    // The latest exam score, or intelligence when the student has no exam record yet.
    private fun scoreOf(s: Student) = examManager.scoresOf(s.studentId).lastOrNull()?.score ?: s.intelligence

    private suspend fun applyConsequence(c: EventConsequence) {
        // Zero changes skip their repository call.
        if (c.cashChange != 0.0) schoolRepository.addCash(c.cashChange)
        if (c.reputationChange != 0L) schoolRepository.addReputation(c.reputationChange)
        if (c.satisfactionChange != 0f) {
            // A satisfaction change applies to every active student, clamped to 0..100.
            val school = schoolRepository.getSchool() ?: return
            studentRepository.updateStudents(studentRepository.getActiveStudents(school.id).map {
                it.copy(satisfaction = (it.satisfaction + c.satisfactionChange).coerceIn(0f, 100f))
            })
        }
    }

    private fun contribute(dimension: ReputationDimension, change: Float, reason: String) {
        // Zero changes are not recorded as contributions.
        if (change != 0f) reputationManager.addContribution(dimension, change, reason)
    }

    private fun notifyAll(title: String, messages: List<String>, tab: Int?) {
        // All messages join into one notice, one per line.
        if (messages.isNotEmpty()) notificationManager.add(title, messages.joinToString("\n"), tab)
    }

    /** 对待选的随机事件作出选择并结算后果 */
    suspend fun chooseEventOption(choiceIndex: Int): EventConsequence? =
        eventGenerator.choose(choiceIndex)?.also { applyConsequence(it) }

    /** 对当前危机阶段作出应对：扣除费用、结算声誉 */
    suspend fun respondToCrisis(choiceIndex: Int): CrisisScenarioManager.CrisisStepResult? {
        val school = schoolRepository.getSchool() ?: return null
        // Cash is checked inside choose before the phase advances, so the deduction below follows
        // an accepted step. The reputation change is zero or negative.
        val step = crisisScenarioManager.choose(choiceIndex, school.cash) ?: return null
        if (step.cost > 0) schoolRepository.deductCash(step.cost)
        if (step.reputationChange != 0L) schoolRepository.addReputation(step.reputationChange)
        return step
    }

    /** 扣除社团界面记下的花费，并把现金同步给社团管理器 */
    private suspend fun settleClubCosts() {
        // unpaidCosts is cleared after the deduction so each club expense is charged once.
        // schoolCash is refreshed for club checks, and is 0 when there is no school.
        if (clubManager.unpaidCosts > 0) schoolRepository.deductCash(clubManager.unpaidCosts)
        clubManager.unpaidCosts = 0.0
        clubManager.schoolCash = schoolRepository.getSchool()?.cash ?: 0.0
    }

    /** 开设新班：按班级类型收取开办费，现金不足时拒绝 */
    suspend fun createClass(gradeLevel: String, tier: ClassTier): Boolean {
        val school = schoolRepository.getSchool() ?: return false
        // Cost is deducted only after the class manager has accepted and added the class.
        val cost = classManager.createClass(gradeLevel, tier, school.cash) ?: return false
        schoolRepository.deductCash(cost)
        return true
    }

    /** 开始一项季节活动，扣除费用；不可开始时返回 false */
    suspend fun startSeasonalActivity(activityId: String, sportsSpeciality: Boolean = false): Boolean {
        val school = schoolRepository.getSchool() ?: return false
        val cost = seasonalActivityManager.startActivity(activityId, school.cash, sportsSpeciality)
        // A non-positive cost from startActivity signals refusal.
        if (cost <= 0.0) return false
        schoolRepository.deductCash(cost)
        return true
    }

    /** 结束当前小游戏，把所得声誉与满意度落到学校与学生上 */
    suspend fun finishMiniGame(): SeasonalOutcome? {
        val outcome = seasonalActivityManager.finishGame() ?: return null
        // The mini-game outcome is applied like an event consequence, so satisfaction reaches
        // every active student.
        applyConsequence(EventConsequence(reputationChange = outcome.reputationGained, satisfactionChange = outcome.satisfactionGained))
        return outcome
    }

    /** 把各管理器的状态写进学校记录的 JSON 列。 */
    suspend fun persistState() = turnLock.withLock { writeState() }

    /** 离开应用时在后台写回进度（尚未开局或读档时不写） */
    fun saveProgress() {
        // Fire-and-forget on the engine scope; the save waits for any running turn to release the
        // lock.
        if (gameLoaded) scope.launch { persistState() }
    }

    private suspend fun writeState() {
        // Club costs are settled first so the saved cash already includes them.
        settleClubCosts()
        val school = schoolRepository.getSchool() ?: return
        // Each manager's JSON goes into its own column of the school row, stamped with the
        // wall-clock time in milliseconds.
        schoolRepository.updateSchool(
            school.copy(
                facilitiesJson = json.encodeToString(FACILITIES, _facilities.value),
                marketingCampaignsJson = json.encodeToString(CAMPAIGNS, _marketingCampaigns.value),
                studentLifeJson = studentLifeManager.serialize(),
                reputationJson = reputationManager.serialize(),
                achievementJson = achievementManager.serialize(),
                milestoneJson = milestoneManager.serialize(),
                teacherDevJson = teacherDevelopmentManager.serialize(),
                clubJson = clubManager.serialize(),
                scholarshipJson = scholarshipManager.serialize(),
                expansionJson = campusExpansionManager.serialize(),
                governmentJson = governmentInspectionManager.serialize(),
                parentJson = parentSatisfactionManager.serialize(),
                policyJson = schoolPolicyManager.serialize(),
                seasonalJson = seasonalActivityManager.serialize(),
                conferenceJson = academicConferenceManager.serialize(),
                clubActivityJson = clubActivityManager.serialize(),
                timetableJson = timetableManager.serialize(),
                examJson = examManager.serialize(),
                teachingConfigJson = teachingManager.serialize(),
                financialReportJson = financialReportManager.serialize(),
                competitorJson = competitorEngine.serialize(),
                crisisJson = crisisScenarioManager.serialize(),
                alumniJson = alumniNetwork.serialize(),
                employmentJson = employmentMarket.serialize(),
                headTeacherMapJson = classManager.serialize(),
                lastSaveTime = System.currentTimeMillis()
            )
        )
    }

    /** 从学校记录恢复各管理器、设施与推广（读档后、以及启动时已有学校时调用）。没有学校返回 false。 */
    suspend fun loadGame(): Boolean {
        val school = schoolRepository.getSchool() ?: return false
        restoreAll(school)
        return true
    }

    private fun restoreAll(s: School) {
        // Set first, so any save from here on writes back this school's state.
        gameLoaded = true
        // Pending club costs from the previous session are dropped rather than charged to this
        // school.
        clubManager.unpaidCosts = 0.0
        clubManager.schoolCash = s.cash
        // A blank column decodes as an empty list.
        _facilities.value = s.facilitiesJson.ifBlank { "[]" }.let { json.decodeFromString(FACILITIES, it) }
        _marketingCampaigns.value = s.marketingCampaignsJson.ifBlank { "[]" }.let { json.decodeFromString(CAMPAIGNS, it) }
        studentLifeManager.restore(s.studentLifeJson)
        reputationManager.restore(s.reputationJson)
        achievementManager.restore(s.achievementJson)
        milestoneManager.restore(s.milestoneJson)
        teacherDevelopmentManager.restore(s.teacherDevJson)
        clubManager.restore(s.clubJson)
        scholarshipManager.restore(s.scholarshipJson)
        campusExpansionManager.restore(s.expansionJson)
        governmentInspectionManager.restore(s.governmentJson)
        parentSatisfactionManager.restore(s.parentJson)
        schoolPolicyManager.restore(s.policyJson)
        // The seasonal manager also receives the school's current month.
        seasonalActivityManager.restore(s.seasonalJson, s.currentMonth)
        academicConferenceManager.restore(s.conferenceJson)
        clubActivityManager.restore(s.clubActivityJson)
        timetableManager.restore(s.timetableJson)
        examManager.restore(s.examJson)
        teachingManager.restore(s.teachingConfigJson)
        financialReportManager.restore(s.financialReportJson)
        competitorEngine.restore(s.competitorJson)
        crisisScenarioManager.restore(s.crisisJson)
        alumniNetwork.restore(s.alumniJson)
        employmentMarket.restore(s.employmentJson)
        // Classes come from headTeacherMapJson, the column serialize writes them to.
        classManager.restore(s.headTeacherMapJson)
        // These four are reset rather than restored, since writeState stores none of their state.
        corruptionManager.reset()
        eventGenerator.reset()
        suggestionBoxManager.reset()
        gameOverDetector.reset()
    }

    /** 新游戏：建校，招首批教师与学生并分到第一个班，初始化股票与教学方法，各系统回到初始状态。 */
    suspend fun newGame(schoolName: String, principalName: String) {
        // The previous school's teachers, students, stocks and research rows are deleted before
        // the new school is created.
        schoolRepository.getSchool()?.let { old ->
            teacherRepository.deleteBySchool(old.id)
            studentRepository.deleteBySchool(old.id)
            stockRepository.deleteBySchool(old.id)
            researchRepository.deleteBySchool(old.id)
        }
        val school = schoolRepository.createSchool(schoolName, principalName)
        notificationManager.clearAll()
        // Facility and campaign JSON are forced to empty lists, and every manager restores from
        // the new school's columns.
        restoreAll(school.copy(facilitiesJson = "[]", marketingCampaignsJson = "[]"))
        teacherRepository.createInitialTeachers(school)
        val students = studentRepository.enrollNewStudents(school.id, INITIAL_STUDENTS, school.currentYear)
        // The first class is opened with unlimited cash and its fee ignored, so it is free.
        // Students beyond its tier size stay unassigned.
        classManager.createClass(Student.GRADE_LEVELS.first(), ClassTier.NORMAL, Double.MAX_VALUE)
        classManager.assignStudents(students, ClassStrategy.BALANCED).forEach { (id, classId) ->
            studentRepository.assignStudentToClass(id, classId, Student.GRADE_LEVELS.first())
        }
        stockRepository.initializeDefaultStocks(school.id)
        researchRepository.initializeDefaultMethods(school.id)
        // Syncing here gives teacher development its profiles before the first monthly turn.
        teacherDevelopmentManager.syncTeachers(teacherRepository.getTeachers(school.id), school.currentYear, school.currentMonth)
        // persistState takes the lock here, since newGame itself runs outside it.
        persistState()
    }

    // ---- 设施（状态存在 facilitiesJson） ----

    suspend fun buyFacility(type: FacilityType): Boolean =
        changeFacilities { cash -> FacilityRules.buy(_facilities.value, type, cash) }

    suspend fun upgradeFacility(id: String): Boolean =
        changeFacilities { cash -> FacilityRules.upgrade(_facilities.value, id, cash) }

    suspend fun repairFacility(id: String): Boolean =
        changeFacilities { cash -> FacilityRules.repair(_facilities.value, id, cash) }

    // The rule receives current cash and returns null to refuse. On success the cost is deducted
    // and the returned list replaces the current one.
    private suspend fun changeFacilities(change: (Double) -> FacilityChange?): Boolean {
        val school = schoolRepository.getSchool() ?: return false
        val result = change(school.cash) ?: return false
        schoolRepository.deductCash(result.cost)
        _facilities.value = result.facilities
        return true
    }

    // ---- 招生推广（状态存在 marketingCampaignsJson） ----

    /** 开始一项推广：每月预算越高，招生和声誉加成越大；现金不足一个月预算时拒绝。 */
    suspend fun startCampaign(monthlyBudget: Double, months: Int): Boolean {
        val school = schoolRepository.getSchool() ?: return false
        // Refuses non-positive budgets or durations, and budgets above current cash. Nothing is
        // deducted now; monthlyTurn charges the budget each month.
        if (monthlyBudget <= 0 || months <= 0 || school.cash < monthlyBudget) return false
        _marketingCampaigns.update {
            // A budget of 10 per month gives an enrolment boost of 0.1 and a reputation boost of 5
            // while active.
            it + MarketingCampaign(
                monthlyCost = monthlyBudget,
                enrollmentBoost = (monthlyBudget * CAMPAIGN_ENROLLMENT_PER_WAN).toFloat(),
                reputationBoost = (monthlyBudget * CAMPAIGN_REPUTATION_PER_WAN).toFloat(),
                monthsLeft = months
            )
        }
        return true
    }

    // A stopped campaign stays listed but is no longer charged or counted.
    fun stopCampaign(id: String) =
        _marketingCampaigns.update { list -> list.map { if (it.id == id) it.copy(isActive = false) else it } }

    // Only inactive campaigns are removed, so an active one must be stopped first.
    fun removeCampaign(id: String) =
        _marketingCampaigns.update { list -> list.filterNot { it.id == id && !it.isActive } }

    companion object {
        /** 1 倍速下一天的真实毫秒数。 */
        const val DAY_MILLIS = 1000L
        /**
         * Every month has exactly 30 days, which both the date rollover and dayNumber rely on.
         */
        const val DAYS_PER_MONTH = 30
        /** 学年从 9 月开始：毕业、升级与年报在 9 月 1 日结算。 */
        const val SCHOOL_YEAR_START = 9
        /**
         * Initial enrolment for a new game, and the base intake that enrollStudents scales.
         */
        private const val INITIAL_STUDENTS = 40
        private const val BASE_INTAKE = 40
        private const val TUITION_PER_STUDENT = 0.2
        private const val FATIGUE_RECOVERY = 1f
        private const val RECORD_YEARS = 10
        /**
         * Public so other code can recognise dropouts among students flagged graduated.
         */
        const val STATUS_DROPOUT = "dropout"
        /**
         * Tab indices passed to notificationManager.add with each notice.
         */
        private const val TAB_TEACHER = 2
        private const val TAB_DISTRICT = 4
        private const val TAB_STOCK = 6
        private const val TAB_STUDENT = 8
        private const val TAB_ACHIEVEMENT = 10
        private const val TAB_REPORT = 11
        private const val TAB_EVENT = 13
        private const val TAB_ALUMNI = 15
        private const val TAB_CLUB = 17
        private const val TAB_SEASONAL = 18
        private const val TAB_STUDENT_LIFE = 21
        private const val TAB_PARENT = 27
        private const val TAB_GOVERNMENT = 28
        private const val TAB_EXAM = 32
        private const val TAB_PRINCIPAL = 33
        /**
         * ignoreUnknownKeys lets saves with extra fields still decode facilities and campaigns.
         */
        private val json = Json { ignoreUnknownKeys = true }
        private val FACILITIES = ListSerializer(Facility.serializer())
        private val CAMPAIGNS = ListSerializer(MarketingCampaign.serializer())
        /**
         * Campaign boosts per unit of monthly budget: 0.01 enrolment and 0.5 reputation.
         */
        private const val CAMPAIGN_ENROLLMENT_PER_WAN = 0.01
        private const val CAMPAIGN_REPUTATION_PER_WAN = 0.5
    }
}
