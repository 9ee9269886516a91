/*
 * Renders a lazy-list row for the event at a given index.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevEvent

internal class EventItemContent(private val items: List<*>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each index must hold a TeacherDevEvent, or the cast throws ClassCastException.
        val event = items[index] as TeacherDevEvent
        TeacherDevEventRow(event = event)
    }
}
