/*
 * Draws the corruption option at a list index as an action card whose click handler is tied to the
 * shared confirm-dialog state.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.dalroza.xiaozhang.domain.engine.CorruptionOption

internal class CorruptionItemContent(
    private val items: List<CorruptionOption>,
    private val showConfirmDialog: MutableState<CorruptionOption?>,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Keyed on item, so the same handler is kept across recompositions and rebuilt only when a
        // different option lands at this index.
        val onClick = remember(item) { ConfirmCorruptionAction(item, showConfirmDialog) }
        CorruptActionCard(
            item,
            onClick
        )
    }
}
