/*
 * Draws the teaching-quality block of the overview as the body of one lazy-list item: a section
 * header, an 8dp gap, then a CourseQualityCard filled from the current stats. Because stats.value
 * is read during composition, the block redraws whenever the stats change.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CourseQualitySection(
    private val stats: State<OverviewViewModel.SchoolOverviewStats>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Course quality
        SectionHeader("教学质量", "学校教学的整体表现")
        Spacer(Modifier.height(8.dp))
        // Passed positionally: course counts, average and top quality, then revenue must stay in
        // CourseQualityCard's parameter order.
        CourseQualityCard(
            stats.value.activeCourses,
            stats.value.coursePreparingCount,
            stats.value.avgCourseQuality,
            stats.value.topCourseQuality,
            stats.value.totalCourseRevenue
        )
    }
}
