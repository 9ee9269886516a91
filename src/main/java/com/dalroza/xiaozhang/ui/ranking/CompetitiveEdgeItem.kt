/*
 * List item that reads the competitive-edge state and renders its current value as a card.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun LazyItemScope.CompetitiveEdgeItem(
    competitiveEdge: State<RankingViewModel.CompetitiveEdge>
) {
    CompetitiveEdgeCard(edge = competitiveEdge.value)
}
