/*
 * Reads the current value of each state holder and passes plain values to the summary card, so
 * this item recomposes whenever any of them changes.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.model.School

@Composable
fun LazyItemScope.PlayerRankHeader(
    currentSchool: State<School?>,
    playerRank: State<Int>,
    rankings: State<List<RankingViewModel.RankingItem>>,
    stockPrice: State<Double>,
    priceChange: State<Double>
) {
    PlayerRankSummaryCard(
        schoolName = currentSchool.value?.name ?: "我的学校",
        playerRank = playerRank.value,
        totalRankings = rankings.value.size,
        stockPrice = stockPrice.value,
        priceChange = priceChange.value
    )
}
