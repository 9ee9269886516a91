/*
 * Hands the ReputationManager's reputation state to the UI through a Hilt-injected ViewModel.
 */
package com.dalroza.xiaozhang.ui.reputation

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.reputation.ReputationBreakdown
import com.dalroza.xiaozhang.domain.reputation.ReputationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ReputationViewModel @Inject constructor(
    private val reputationManager: ReputationManager
) : ViewModel() {

    /**
     * This returns the manager's own StateFlow, so the ViewModel does no collecting or mapping.
     */
    val state: StateFlow<ReputationBreakdown> = reputationManager.state
}
