/*
 * Connects the teaching screen to TeachingManager. config is passed through, and effects and
 * costPerClass are recomputed from the manager each time config emits. Both effects values come
 * from monthlyEffects with class counts of 0 and 1. The two adjust methods turn a rejected change
 * into message text, and an accepted change clears it.
 */
package com.dalroza.xiaozhang.ui.teaching

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.model.SchedulePolicy
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.teaching.SpecialProgram
import com.dalroza.xiaozhang.domain.teaching.TeachingConfig
import com.dalroza.xiaozhang.domain.teaching.TeachingEffects
import com.dalroza.xiaozhang.domain.teaching.TeachingManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TeachingViewModel @Inject constructor(
    private val teachingManager: TeachingManager,
    schoolRepository: SchoolRepository
) : ViewModel() {

    val config: StateFlow<TeachingConfig> = teachingManager.config

    /** 不随班数变化的效果；monthlyCost 只含特殊项目 */
    val effects: StateFlow<TeachingEffects> = config.map { teachingManager.monthlyEffects(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, teachingManager.monthlyEffects(0))

    val costPerClass: StateFlow<Double> = config.map { perClass() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, perClass())

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun setIntensity(intensity: TeachingIntensity) = teachingManager.setIntensity(intensity)

    fun toggleSchedulePolicy(policy: SchedulePolicy) = teachingManager.toggleSchedulePolicy(policy)

    fun adjustScienceRatio(delta: Int) {
        // A successful step also clears any message that has not yet been shown.
        _message.value = if (teachingManager.adjustScienceRatio(delta)) null else "理科比例须在0%-100%之间"
    }

    fun adjustSpecialProgram(program: SpecialProgram, delta: Int) {
        _message.value = if (teachingManager.adjustSpecialProgram(program, delta)) null
        else "${program.displayName}小组数须在0-${program.maxGroups}之间"
    }

    fun clearMessage() {
        _message.value = null
    }

    /**
     * The cost of one class minus the cost of none. For example, 3.5 and 2.0 give 1.5 per class.
     */
    private fun perClass() = teachingManager.monthlyEffects(1).monthlyCost - teachingManager.monthlyEffects(0).monthlyCost
}
