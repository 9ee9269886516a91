/*
 * Renders one ranking row, wrapped in a fade-and-slide enter animation whose start delay grows
 * with the row index. Tapping the card passes that row's item to the view model as the selected
 * competitor.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.ui.animation.AnimationConstants

@Composable
fun LazyItemScope.RankingItemEntry(
    index: Int,
    rankings: List<RankingViewModel.RankingItem>,
    viewModel: RankingViewModel
) {
    val item = rankings[index]

    AnimatedVisibility(
        visibleState = remember { MutableTransitionState(false).apply { targetState = true } },
        enter = fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(
                AnimationConstants.defaultDuration,
                delayMillis = AnimationConstants.entranceDelay * index + 100
            )
        ) + slideInVertically(
            initialOffsetY = { it / 8 },
            animationSpec = tween(
                AnimationConstants.defaultDuration,
                delayMillis = AnimationConstants.entranceDelay * index + 100
            )
        )
    ) {
        RankingItemCard(
            item = item,
            onClick = { viewModel.selectCompetitor(item) }
        )
    }
}
