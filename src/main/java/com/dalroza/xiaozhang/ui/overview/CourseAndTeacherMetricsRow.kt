/*
 * Renders one lazy-list item: a row of two equal-width metric cards that show course and teacher
 * figures from the shared overview stats state. Because stats.value is read during composition,
 * the row recomposes whenever that state changes.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.xiaozhang.ui.theme.AccentOrange

internal class CourseAndTeacherMetricsRow(
    private val stats: State<OverviewViewModel.SchoolOverviewStats>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Next row: side-by-side cards for courses and teachers
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Both cards use weight(1f), so they split the space left after the 12dp gap evenly.
            // In a 360dp-wide row, each card gets 174dp.
            MetricCard(
                modifier = Modifier.weight(1f),
                icon = Icons.Default.MenuBook,
                title = "开课中",
                value = "${stats.value.activeCourses} 门",
                color = MaterialTheme.colorScheme.primary
            )
            // Shows current teachers over the cap, so 5 and 8 render as "5/8", with no unit
            // suffix.
            MetricCard(
                modifier = Modifier.weight(1f),
                icon = Icons.Default.Groups,
                title = "教师",
                value = "${stats.value.teacherCount}/${stats.value.maxTeachers}",
                color = AccentOrange
            )
        }
    }
}
