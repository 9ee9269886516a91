/*
 * Makes the click handler for a facility upgrade: the view model call runs synchronously on click,
 * and only the resulting snackbar message is launched in the given coroutine scope.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.material3.SnackbarHostState
import com.dalroza.xiaozhang.domain.studentlife.LifeAspect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun UpgradeFacilityClick(
    viewModel: StudentLifeViewModel,
    aspect: LifeAspect,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): () -> Unit = {
    // A non-positive cost means the upgrade did not happen.
    val cost = viewModel.upgradeFacility(aspect)
    scope.launch {
        // showSnackbar suspends until the snackbar is dismissed, hence the launch; a cost of 40
        // shows "升级成功，花费 ¥40万".
        if (cost > 0) snackbarHostState.showSnackbar("升级成功，花费 ¥${cost}万")
        else snackbarHostState.showSnackbar("升级条件不满足")
    }
}
