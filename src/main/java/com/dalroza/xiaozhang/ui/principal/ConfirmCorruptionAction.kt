/*
 * Wraps one corruption option as a no-argument callback that, when invoked, marks that option as
 * awaiting confirmation.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.runtime.MutableState
import com.dalroza.xiaozhang.domain.engine.CorruptionOption

class ConfirmCorruptionAction(
    private val option: CorruptionOption,
    private val showConfirmDialog: MutableState<CorruptionOption?>
) : () -> Unit {
    override fun invoke() {
        // Overwrites any option already pending.
        showConfirmDialog.value = option
    }
}
