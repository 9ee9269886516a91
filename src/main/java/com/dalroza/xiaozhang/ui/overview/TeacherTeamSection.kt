/*
 * Draws the teacher team block: a section header, an 8dp gap, then a TeacherTeamCard filled from
 * the shared overview stats state.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TeacherTeamSection(
    private val stats: State<OverviewViewModel.SchoolOverviewStats>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Teacher team details
        SectionHeader("教师团队", "教师能力与状态一览")
        Spacer(Modifier.height(8.dp))
        // The eight values are passed by position: headcount, average skill, the S, A, B and C
        // counts, then average fatigue and loyalty. Reordering them could silently show the wrong
        // figures.
        TeacherTeamCard(
            stats.value.teacherCount,
            stats.value.teacherAvgSkill,
            stats.value.teacherSCount,
            stats.value.teacherACount,
            stats.value.teacherBCount,
            stats.value.teacherCCount,
            stats.value.avgFatigue,
            stats.value.avgLoyalty
        )
    }
}
