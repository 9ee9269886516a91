/*
 * Passes the conference manager's state to the UI and handles hosting. It loads the school, lets
 * the manager decide from cash, reputation and the current year and month, and deducts the
 * returned cost from the school's cash.
 */
package com.dalroza.xiaozhang.ui.conference

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.conference.AcademicConferenceManager
import com.dalroza.xiaozhang.domain.conference.ConferenceState
import com.dalroza.xiaozhang.domain.conference.ConferenceType
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConferenceViewModel @Inject constructor(
    private val conferenceManager: AcademicConferenceManager,
    private val schoolRepository: SchoolRepository
) : ViewModel() {

    val state: StateFlow<ConferenceState> = conferenceManager.state

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun hostConference(type: ConferenceType) {
        viewModelScope.launch {
            // If no school is loaded, the coroutine ends with the message unchanged.
            val school = schoolRepository.getSchool() ?: return@launch
            val cost = conferenceManager.hostConference(type, school.cash, school.reputation, school.currentYear, school.currentMonth)
            // A null cost covers every refusal, so the message lists all possible causes: cash,
            // reputation, or a conference already held this month.
            if (cost == null) {
                _message.value = "无法举办${type.displayName}：资金或声誉不足，或本月已举办过会议"
            } else {
                // Success clears any earlier refusal before the cost is deducted.
                _message.value = null
                schoolRepository.deductCash(cost)
            }
        }
    }
}
