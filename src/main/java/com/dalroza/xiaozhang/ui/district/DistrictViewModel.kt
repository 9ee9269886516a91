/*
 * Exposes the campus expansion state, the school record and that school's courses as state flows,
 * and runs each paid expansion action through the shared spend routine. Each public action hands
 * spend four things: a call into the expansion manager, a success text, a refusal text and,
 * optionally, an extra record update. spend reads the current cash and lets the manager decide and
 * price the action. It then deducts a positive cost from the school and posts the resulting text
 * to message. The courses flow follows the school flow and switches its source whenever the school
 * id changes.
 */
package com.dalroza.xiaozhang.ui.district

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.expansion.CampusExpansionManager
import com.dalroza.xiaozhang.domain.expansion.CampusLevel
import com.dalroza.xiaozhang.domain.expansion.CampusZoneType
import com.dalroza.xiaozhang.domain.expansion.ExpansionState
import com.dalroza.xiaozhang.domain.model.Course
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import com.dalroza.xiaozhang.domain.teaching.TeachingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DistrictViewModel @Inject constructor(
    private val courseRepository: CourseRepository,
    private val schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val studentRepository: StudentRepository,
    private val expansionManager: CampusExpansionManager,
    private val teachingManager: TeachingManager,
    private val gameEngine: GameEngine
) : ViewModel() {

    /**
     * Assigned directly from the expansion manager, so the screen observes the same flow whose
     * value spend reads before each action.
     */
    val expansion: StateFlow<ExpansionState> = expansionManager.state

    /**
     * Collected eagerly from creation, so the value is null until the repository emits; spend does
     * not read this flow and asks the repository for the school again.
     */
    val school: StateFlow<School?> = schoolRepository.getSchoolFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only an id change restarts the course query. distinctUntilChanged drops school emissions
     * that keep the same id, such as a cash change, and flatMapLatest cancels the previous course
     * flow when the id does change. With no school the list is empty.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val courses: StateFlow<List<Course>> = school.map { it?.id }.distinctUntilChanged()
        .flatMapLatest { id -> if (id == null) flowOf(emptyList()) else courseRepository.getCoursesBySchoolFlow(id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds the latest result text; it is null until the first action finishes, and each later
     * action overwrites it.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /**
     * The success text names the level after the one held before the upgrade, taken from the prior
     * state's ordinal + 1. The refusal reports a campus already at the last level before it
     * reports lack of funds. After a charge, the stored campus level is set to the manager's level
     * ordinal plus one, read after the manager has handled the upgrade.
     */
    fun upgradeCampusLevel() = spend(
        { expansionManager.upgradeCampusLevel(it) },
        { s -> "校区升级为${CampusLevel.entries[s.campusLevel.ordinal + 1].displayName}" },
        { s -> if (s.campusLevel == CampusLevel.entries.last()) "已是最高等级" else "资金不足，无法升级校区" },
        { schoolRepository.setCampusLevel(expansionManager.state.value.campusLevel.ordinal + 1) }
    )

    /**
     * Refusal reasons are checked in order: a zone count at or above the current level's maxZones
     * is reported before lack of funds. No extra record update follows the charge.
     */
    fun startConstruction(type: CampusZoneType) = spend(
        { expansionManager.startConstruction(type, it) },
        { "${type.displayName}开工" },
        { s -> if (s.zones.size >= s.campusLevel.maxZones) "功能区已达上限，请先升级校区" else "资金不足，无法建设${type.displayName}" }
    )

    /**
     * Every refusal here is worded as lack of funds.
     */
    fun accelerateConstruction(zoneId: String) = spend(
        { expansionManager.accelerateConstruction(zoneId, it) },
        { "加速施工完成" },
        { "资金不足，无法加速施工" }
    )

    /**
     * A zone id that is not found counts as condition 100, so a missing zone and an intact one are
     * both reported as not needing repair. Only a damaged zone is refused for lack of funds.
     */
    fun repairZone(zoneId: String) = spend(
        { expansionManager.repairZone(zoneId, it) },
        { "维修完成" },
        { s -> if ((s.zones.find { it.id == zoneId }?.condition ?: 100f) >= 100f) "无需维修" else "资金不足，无法维修" }
    )

    /** 调用管理器的花钱操作；返回 0 即被拒绝，原因按操作前的状态给出。charged 在扣费后写学校记录的其他变化。 */
    private fun spend(
        action: (Double) -> Double,
        done: (ExpansionState) -> String,
        refused: (ExpansionState) -> String,
        charged: suspend () -> Unit = {}
    ) {
        viewModelScope.launch {
            // Without a school record nothing is charged and message is left unchanged.
            val cash = schoolRepository.getSchool()?.cash ?: return@launch
            // Captured before the action because the manager may change its state; both result
            // texts are built from this prior view.
            val before = expansionManager.state.value
            // The manager receives the available cash and returns the cost it charged; a result of
            // zero or less is treated as a refusal.
            val cost = action(cash)
            // The school is debited, and charged runs, only for a positive cost, and charged
            // always runs after the deduction.
            if (cost > 0) { schoolRepository.deductCash(cost); charged() }
            _message.value = if (cost > 0) done(before) else refused(before)
        }
    }
}
