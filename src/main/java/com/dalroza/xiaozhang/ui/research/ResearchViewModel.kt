/*
 * Holds the school and its teaching methods as eagerly started flows and carries out unlocks that
 * charge the school's cash. The outcome of each unlock is written to message, which the screen
 * shows.
 */
package com.dalroza.xiaozhang.ui.research

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.model.TeachingMethod
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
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
class ResearchViewModel @Inject constructor(
    private val researchRepository: ResearchRepository,
    private val schoolRepository: SchoolRepository,
    private val audioManager: AudioManager
) : ViewModel() {

    val school: StateFlow<School?> = schoolRepository.getSchoolFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only a change of school id restarts the method flow. Cash and other school updates are
     * stopped by distinctUntilChanged, so they do not resubscribe. No school gives an empty list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val methods: StateFlow<List<TeachingMethod>> = school.map { it?.id }.distinctUntilChanged()
        .flatMapLatest { id -> if (id == null) flowOf(emptyList()) else researchRepository.getMethodsFlow(id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun unlockMethod(method: TeachingMethod) {
        viewModelScope.launch {
            // Reads the school fresh instead of using the school flow. If there is no school, the
            // call ends with message unchanged.
            val cash = schoolRepository.getSchool()?.cash ?: return@launch
            // The repository receives the current cash and returns the cost to charge, or null. A
            // null is reported as insufficient funds, and nothing is deducted.
            val cost = researchRepository.unlockMethod(method.id, cash)
            if (cost == null) {
                _message.value = "资金不足，无法解锁${method.name}"
                return@launch
            }
            // Cash is deducted only after the repository has returned a cost.
            schoolRepository.deductCash(cost)
            _message.value = "已解锁${method.name}"
        }
    }
}
