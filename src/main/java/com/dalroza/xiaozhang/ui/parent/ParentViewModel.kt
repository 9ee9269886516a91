/*
 * Exposes parent-satisfaction state to the UI and turns complaint and meeting actions into calls
 * on ParentSatisfactionManager. Paid actions go through pay. It reads the school, lets the manager
 * price the action against the current cash, and then either posts a refusal or clears message and
 * deducts the cost. Dismissing a complaint costs nothing, so it skips the school read and runs at
 * once on the caller's thread.
 */
package com.dalroza.xiaozhang.ui.parent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.parent.Complaint
import com.dalroza.xiaozhang.domain.parent.ParentMeeting
import com.dalroza.xiaozhang.domain.parent.ParentSatisfactionManager
import com.dalroza.xiaozhang.domain.parent.ParentState
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ParentViewModel @Inject constructor(
    private val parentSatisfactionManager: ParentSatisfactionManager,
    private val schoolRepository: SchoolRepository
) : ViewModel() {

    val state: StateFlow<ParentState> = parentSatisfactionManager.state

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun handleComplaint(complaint: Complaint) = pay("资金不足，无法处理投诉") { cash ->
        parentSatisfactionManager.handleComplaint(complaint.id, cash)
    }

    fun dismissComplaint(complaint: Complaint) {
        parentSatisfactionManager.dismissComplaint(complaint.id)
    }

    fun holdMeeting(meeting: ParentMeeting) = pay("资金不足，无法召开家长会") { cash ->
        parentSatisfactionManager.holdMeeting(meeting.id, cash)
    }

    /**
     * The action returns null to refuse, and refusal shows as the given text; otherwise it returns
     * the cost to deduct. If there is no school, the coroutine ends without touching message.
     * Example: cash 5.0 and a returned cost of 3.0 clears message and deducts 3.0.
     */
    private fun pay(refusal: String, action: (Double) -> Double?) {
        viewModelScope.launch {
            val school = schoolRepository.getSchool() ?: return@launch
            val cost = action(school.cash)
            if (cost == null) {
                _message.value = refusal
            } else {
                _message.value = null
                schoolRepository.deductCash(cost)
            }
        }
    }
}
