/*
 * Lazy-list item that reads the principal state during composition, so the status card recomposes
 * whenever that state changes.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.model.Principal

class PrincipalStatusItem(
    private val principal: State<Principal>
) {
    @Composable
    fun LazyItemScope.Content() {
        PrincipalStatusCard(principal.value)
    }
}
