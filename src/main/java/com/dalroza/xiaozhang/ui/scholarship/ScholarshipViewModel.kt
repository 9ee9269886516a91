/*
 * Hands the scholarship manager's state straight to the UI and forwards policy changes and award
 * cancellations to it unchanged. The view model holds no state of its own.
 */
package com.dalroza.xiaozhang.ui.scholarship

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.policy.ScholarshipPolicy
import com.dalroza.xiaozhang.domain.scholarship.ScholarshipManager
import com.dalroza.xiaozhang.domain.scholarship.ScholarshipState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ScholarshipViewModel @Inject constructor(
    private val scholarshipManager: ScholarshipManager
) : ViewModel() {

    val state: StateFlow<ScholarshipState> = scholarshipManager.state

    fun setPolicy(policy: ScholarshipPolicy) = scholarshipManager.setPolicy(policy)

    fun cancelAward(id: Long) = scholarshipManager.cancelAward(id)
}
