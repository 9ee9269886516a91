/*
 * Combines the engine's facility list with the school record into one ui state, deriving total
 * maintenance and bonuses through FacilityRules. Buy, upgrade and repair requests are forwarded to
 * the engine, and each writes a result text into message. Upgrade and repair first look the
 * facility up in the current ui state and do nothing if it is absent.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.model.Facility
import com.dalroza.xiaozhang.domain.model.FacilityBonus
import com.dalroza.xiaozhang.domain.model.FacilityRules
import com.dalroza.xiaozhang.domain.model.FacilityType
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Describes an empty campus with no cash; used as the initial value before the combined flow
 * emits.
 */
data class FacilityUiState(
    val facilities: List<Facility> = emptyList(),
    val totalMaintenance: Double = 0.0,
    val cash: Double = 0.0,
    val bonuses: FacilityBonus = FacilityBonus(),
)

@HiltViewModel
class FacilityViewModel @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val audioManager: AudioManager,
    private val gameEngine: GameEngine
) : ViewModel() {

    /**
     * combine emits only once both sources have emitted, then on every change of either; a null
     * school shows as cash 0.
     */
    val uiState: StateFlow<FacilityUiState> = combine(gameEngine.facilities, schoolRepository.getSchoolFlow()) { list, school ->
        FacilityUiState(list, FacilityRules.totalMaintenance(list), school?.cash ?: 0.0, FacilityRules.bonuses(list))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FacilityUiState())

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun buyFacility(type: FacilityType) {
        viewModelScope.launch {
            // A false result from the engine is always worded as lack of funds.
            _message.value = if (gameEngine.buyFacility(type)) "已购买${type.displayName}" else "资金不足，无法购买${type.displayName}"
        }
    }

    fun upgradeFacility(facilityId: String) {
        // The facility snapshot is taken before the engine call, so the fallback reasons below
        // judge the level it had before the attempt.
        val facility = uiState.value.facilities.find { it.id == facilityId } ?: return
        viewModelScope.launch {
            // An engine success wins. Otherwise, being at max level is reported before lack of
            // funds, so any other failure is also worded as a cash shortage.
            _message.value = when {
                gameEngine.upgradeFacility(facilityId) -> "${facility.type.displayName}升级成功"
                facility.level >= FacilityRules.MAX_LEVEL -> "${facility.type.displayName}已满级"
                else -> "资金不足，无法升级${facility.type.displayName}"
            }
        }
    }

    fun repairFacility(facilityId: String) {
        // As with upgrades, the condition used below is the one held before the repair attempt.
        val facility = uiState.value.facilities.find { it.id == facilityId } ?: return
        viewModelScope.launch {
            // A condition of 100 or more is reported as not needing repair; every other failure is
            // worded as lack of funds.
            _message.value = when {
                gameEngine.repairFacility(facilityId) -> "${facility.type.displayName}维修完成"
                facility.condition >= 100f -> "${facility.type.displayName}无需维修"
                else -> "资金不足，无法维修${facility.type.displayName}"
            }
        }
    }
}
