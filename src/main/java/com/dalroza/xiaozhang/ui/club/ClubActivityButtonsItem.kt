/*
 * The two buttons only set shared dialog flags to true, and nothing here sets them back to false.
 * Reading clubs.value during composition re-evaluates both enabled flags whenever the club list
 * changes.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.xiaozhang.domain.club.Club
import com.dalroza.xiaozhang.ui.components.PixelButton
import com.dalroza.xiaozhang.ui.components.PixelButtonStyle

/** LazyItemScope 列表项: 按钮 Row（打开策划 / 竞赛弹窗，无社团时禁用） */
internal class ClubActivityButtonsItem(
    private val clubs: State<List<Club>>,
    private val showPlanDialog: MutableState<Boolean>,
    private val showCompetitionDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // spacedBy(12.dp) puts a fixed 12dp gap between the buttons, and Top alignment keeps their
        // top edges level if one grows taller.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) on both buttons splits the width left after the gap equally, so a 300dp
            // row gives two 144dp buttons.
            PixelButton(
                "策划活动", { showPlanDialog.value = true }, Modifier.weight(1f),
                PixelButtonStyle.PRIMARY, enabled = clubs.value.isNotEmpty(),
            )
            // Uses the same enabled test as the plan button, so both buttons switch together when
            // the list becomes empty or non-empty.
            PixelButton(
                "报名竞赛", { showCompetitionDialog.value = true }, Modifier.weight(1f),
                PixelButtonStyle.PRIMARY, enabled = clubs.value.isNotEmpty(),
            )
        }
    }
}
