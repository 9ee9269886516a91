/*
 * Draws up to four clubs as single-choice segmented buttons, reading and writing the chosen
 * position through a caller-owned integer state.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.dalroza.xiaozhang.domain.club.Club

@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun SingleChoiceSegmentedButtonRowScope.PlanActivityClubRow(
    clubs: List<Club>,
    selectedClubIndex: MutableIntState,
) {
    // Only the first four clubs get a segment
    clubs.take(4).forEachIndexed { index, club ->
        SegmentedButton(
            selected = selectedClubIndex.intValue == index,
            onClick = { selectedClubIndex.intValue = index },
            shape = SegmentedButtonDefaults.itemShape(index, minOf(clubs.size, 4)),
            label = { PlanActivityClubLabel(club) },
        )
    }
}
