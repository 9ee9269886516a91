/*
 * Exposes the government inspection manager's state flow to the UI unchanged. The view model keeps
 * no state of its own, and it adds no copy or mapping step between the manager and the screen.
 */
package com.dalroza.xiaozhang.ui.government

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.government.GovernmentInspectionManager
import com.dalroza.xiaozhang.domain.government.GovernmentState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class GovernmentViewModel @Inject constructor(
    governmentInspectionManager: GovernmentInspectionManager
) : ViewModel() {

    val state: StateFlow<GovernmentState> = governmentInspectionManager.state
}
