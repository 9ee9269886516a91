/*
 * Draws the school growth block: a section header, an 8dp gap, then a GrowthCard filled from the
 * shared overview stats state.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class GrowthSection(
    private val stats: State<OverviewViewModel.SchoolOverviewStats>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reputation & Growth
        SectionHeader("学校成长", "提升声誉和星级来解锁更多学区")
        Spacer(Modifier.height(8.dp))
        // The five fields are passed by position. They must stay in GrowthCard's parameter order,
        // because a swap between same-typed values would compile and show the wrong figures.
        GrowthCard(
            stats.value.reputation,
            stats.value.starRating,
            stats.value.campusLevel,
            stats.value.researchUnlocked,
            stats.value.totalResearch
        )
    }
}
