/*
 * Reads the current value of each state holder and passes plain values to the summary card, so
 * this item recomposes whenever any of them changes.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.PlayerRankHeader(
    currentSchool: androidx.compose.runtime.State<com.dalroza.xiaozhang.domain.model.School?>,
    playerRank: androidx.compose.runtime.State<Int>,
    rankings: androidx.compose.runtime.State<List<RankingViewModel.RankingItem>>,
    stockPrice: androidx.compose.runtime.State<Double>,
    priceChange: androidx.compose.runtime.State<Double>
) {
    PlayerRankSummaryCard(
        schoolName = currentSchool.value?.name ?: "我的学校",
        playerRank = playerRank.value,
        totalRankings = rankings.value.size,
        stockPrice = stockPrice.value,
        priceChange = priceChange.value
    )
}
