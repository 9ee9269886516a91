/*
 * Lazy-list item that passes the principal's remaining suspension days to a warning card,
 * re-reading the state on each recomposition.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.model.Principal

class SuspendedWarningItem(
    private val principal: State<Principal>
) {
    @Composable
    fun LazyItemScope.Content() {
        SuspendedWarningCard(principal.value.suspendedDaysLeft)
    }
}
