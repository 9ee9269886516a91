package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

// A non-positive cost means nothing needed repairing.
internal fun RepairSnackbarEffect(cost: Long, snackbarHostState: SnackbarHostState): suspend CoroutineScope.() -> Unit = {
    if (cost > 0) snackbarHostState.showSnackbar("维修完成，花费 ¥${cost}万")
    else snackbarHostState.showSnackbar("无需维修")
}
