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
import javax.inject.Inject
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

    private val _facilities = MutableStateFlow<List<Facility>>(emptyList())
    val facilities: StateFlow<List<Facility>> = _facilities.asStateFlow()

    private val _marketingCampaigns = MutableStateFlow<List<MarketingCampaign>>(emptyList())
    val marketingCampaigns: StateFlow<List<MarketingCampaign>> = _marketingCampaigns.asStateFlow()

    /** 启动时钟（已在运行则不重复启动）：每 [DAY_MILLIS]/速度 毫秒推进一天，暂停或存档时不走。 */
    fun start() {
        if (clock?.isActive == true) return
        clock = scope.launch {
            while (isActive) {
                delay((DAY_MILLIS / _gameSpeed.value).toLong())
                if (!_isPaused.value && !saving) advanceDay()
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
        TODO("filled by the engine issue")
    }

    /** 把各管理器的状态写进学校记录的 JSON 列。 */
    suspend fun persistState() {
        TODO("filled by the engine issue")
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
        private const val CAMPAIGN_ENROLLMENT_PER_WAN = 0.01
        private const val CAMPAIGN_REPUTATION_PER_WAN = 0.5
    }
}
