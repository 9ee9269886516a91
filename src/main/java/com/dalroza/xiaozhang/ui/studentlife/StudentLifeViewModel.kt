/*
 * Exposes the student-life state and the school's cash to the UI, and forwards each facility and
 * program action to StudentLifeManager. Facility checks and spending actions pass the manager the
 * current cash snapshot from cash. Any positive cost the manager returns is then deducted from the
 * school through charge. Opening and closing programs go straight to the manager and never touch
 * cash.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.studentlife.LifeAspect
import com.dalroza.xiaozhang.domain.studentlife.LifeProgram
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeManager
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class StudentLifeViewModel @Inject constructor(
    private val studentLifeManager: StudentLifeManager,
    private val schoolRepository: SchoolRepository
) : ViewModel() {

    val state: StateFlow<StudentLifeState> = studentLifeManager.state

    /**
     * A null school maps to 0.0. Eagerly keeps the flow collected from construction, so cash.value
     * is kept up to date before any screen subscribes, but it reads 0.0 until the first school
     * emission arrives.
     */
    val cash: StateFlow<Double> = schoolRepository.getSchoolFlow().map { it?.cash ?: 0.0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    fun canUpgradeFacility(aspect: LifeAspect) = studentLifeManager.canUpgradeFacility(aspect, cash.value)

    fun getUpgradeCost(aspect: LifeAspect) = studentLifeManager.getUpgradeCost(aspect)

    fun getExpandCost(aspect: LifeAspect, seats: Int) = studentLifeManager.getExpandCost(aspect, seats)

    fun upgradeFacility(aspect: LifeAspect) = charge(studentLifeManager.upgradeFacility(aspect, cash.value))

    fun repairFacility(aspect: LifeAspect) = charge(studentLifeManager.repairFacility(aspect, cash.value))

    fun expandCapacity(aspect: LifeAspect, seats: Int) = charge(studentLifeManager.expandCapacity(aspect, seats, cash.value))

    fun openProgram(program: LifeProgram) = studentLifeManager.openProgram(program)

    fun closeProgram(program: LifeProgram) = studentLifeManager.closeProgram(program)

    private fun charge(cost: Long): Long {
        // The deduction runs in a coroutine, so this returns before cash is lowered. A cost of 0
        // or less deducts nothing and is returned unchanged.
        if (cost > 0) viewModelScope.launch { schoolRepository.deductCash(cost.toDouble()) }
        return cost
    }
}
