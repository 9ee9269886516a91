/*
 * Draws the event at a given list index as an event row; an index outside items throws.
 */
package com.dalroza.xiaozhang.ui.district

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.expansion.ExpansionEvent

class EventItem(
    private val items: List<ExpansionEvent>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val event = items[index]
        EventRow(event)
    }
}
