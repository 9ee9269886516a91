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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var clock: Job? = null

    private val _isPaused = MutableStateFlow(false)
    val isPaused: StateFlow<Boolean> = _isPaused.asStateFlow()

    private val _gameSpeed = MutableStateFlow(1f)
    val gameSpeed: StateFlow<Float> = _gameSpeed.asStateFlow()

    @Volatile
    private var saving = false

    /** 随机源；测试可换成固定种子。 */
    var random: Random = Random.Default

    private val _facilities = MutableStateFlow<List<Facility>>(emptyList())
    val facilities: StateFlow<List<Facility>> = _facilities.asStateFlow()

    private val _marketingCampaigns = MutableStateFlow<List<MarketingCampaign>>(emptyList())
    val marketingCampaigns: StateFlow<List<MarketingCampaign>> = _marketingCampaigns.asStateFlow()

    /** 启动时钟（已在运行则不重复启动）：每 [DAY_MILLIS]/速度 毫秒推进一天，暂停、存档或游戏结束时不走。 */
    fun start() {
        if (clock?.isActive == true) return
        clock = scope.launch {
            while (isActive) {
                delay((DAY_MILLIS / _gameSpeed.value).toLong())
                if (!_isPaused.value && !saving && gameOverDetector.gameOverReason.value == null) advanceDay()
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

    /** 存档期间时钟不走；开始存档前把各管理器的状态写进学校记录。 */
    suspend fun setSaving(saving: Boolean) {
        this.saving = saving
        if (saving) persistState()
    }

    /** 推进一天；跨月时跑月度结算，跨年时跑年度结算。 */
    suspend fun advanceDay() {
        val school = schoolRepository.getSchool() ?: return
        var (year, month, day) = Triple(school.currentYear, school.currentMonth, school.currentDay + 1)
        if (day > DAYS_PER_MONTH) { day = 1; month++ }
        if (month > 12) { month = 1; year++ }
        schoolRepository.setDate(year, month, day)
        dailyTurn(school.id, dayNumber(year, month, day))
        if (day == 1) monthlyTurn(year, month)
        if (day == 1 && month == SCHOOL_YEAR_START) yearlyTurn(year)
    }

    private fun dayNumber(year: Int, month: Int, day: Int) = (year * 12 + month - 1) * DAYS_PER_MONTH + day

    private suspend fun dailyTurn(schoolId: String, gameDay: Int) {
        stockRepository.tickMarketEvents()
        stockEventGenerator.generate(random = random)?.let { event ->
            if (stockRepository.applyMarketEvent(event, schoolId)) notificationManager.add("股市消息：${event.title}", event.description, TAB_STOCK)
        }
        stockRepository.updateStockPrices(schoolId)
        stockRepository.recordDailyPrice(schoolId, gameDay)
    }

    private suspend fun monthlyTurn(year: Int, month: Int) {
    }

    private suspend fun yearlyTurn(year: Int) {
    }

    /** 把各管理器的状态写进学校记录的 JSON 列。 */
    suspend fun persistState() {
        val school = schoolRepository.getSchool() ?: return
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
        seasonalActivityManager.restore(s.seasonalJson)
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
        classManager.restore(s.headTeacherMapJson)
        gameOverDetector.reset()
    }

    /** 新游戏：建校，招首批教师与学生并分到第一个班，初始化股票与教学方法，各系统回到初始状态。 */
    suspend fun newGame(schoolName: String, principalName: String) {
        val school = schoolRepository.createSchool(schoolName, principalName)
        restoreAll(school.copy(facilitiesJson = "[]", marketingCampaignsJson = "[]"))
        teacherRepository.createInitialTeachers(school)
        val students = studentRepository.enrollNewStudents(school.id, INITIAL_STUDENTS, school.currentYear)
        classManager.createClass(Student.GRADE_LEVELS.first(), ClassTier.NORMAL, Double.MAX_VALUE)
        classManager.assignStudents(students, ClassStrategy.BALANCED).forEach { (id, classId) ->
            studentRepository.assignStudentToClass(id, classId, Student.GRADE_LEVELS.first())
        }
        stockRepository.initializeDefaultStocks(school.id)
        researchRepository.initializeDefaultMethods(school.id)
        teacherDevelopmentManager.syncTeachers(teacherRepository.getTeachers(school.id), school.currentYear, school.currentMonth)
        persistState()
    }

    // ---- 设施（状态存在 facilitiesJson） ----

    suspend fun buyFacility(type: FacilityType): Boolean =
        changeFacilities { cash -> FacilityRules.buy(_facilities.value, type, cash) }

    suspend fun upgradeFacility(id: String): Boolean =
        changeFacilities { cash -> FacilityRules.upgrade(_facilities.value, id, cash) }

    suspend fun repairFacility(id: String): Boolean =
        changeFacilities { cash -> FacilityRules.repair(_facilities.value, id, cash) }

    private suspend fun changeFacilities(change: (Double) -> com.dalroza.xiaozhang.domain.model.FacilityChange?): Boolean {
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
        if (monthlyBudget <= 0 || months <= 0 || school.cash < monthlyBudget) return false
        _marketingCampaigns.update {
            it + MarketingCampaign(
                monthlyCost = monthlyBudget,
                enrollmentBoost = (monthlyBudget * CAMPAIGN_ENROLLMENT_PER_WAN).toFloat(),
                reputationBoost = (monthlyBudget * CAMPAIGN_REPUTATION_PER_WAN).toFloat(),
                monthsLeft = months
            )
        }
        return true
    }

    fun stopCampaign(id: String) =
        _marketingCampaigns.update { list -> list.map { if (it.id == id) it.copy(isActive = false) else it } }

    fun removeCampaign(id: String) =
        _marketingCampaigns.update { list -> list.filterNot { it.id == id && !it.isActive } }

    companion object {
        /** 1 倍速下一天的真实毫秒数。 */
        const val DAY_MILLIS = 1000L
        const val DAYS_PER_MONTH = 30
        /** 学年从 9 月开始：毕业、升级与年报在 9 月 1 日结算。 */
        const val SCHOOL_YEAR_START = 9
        private const val INITIAL_STUDENTS = 40
        private const val TAB_STOCK = 6
        private val json = Json { ignoreUnknownKeys = true }
        private val FACILITIES = ListSerializer(Facility.serializer())
        private val CAMPAIGNS = ListSerializer(MarketingCampaign.serializer())
        private const val CAMPAIGN_ENROLLMENT_PER_WAN = 0.01
        private const val CAMPAIGN_REPUTATION_PER_WAN = 0.5
    }
}
