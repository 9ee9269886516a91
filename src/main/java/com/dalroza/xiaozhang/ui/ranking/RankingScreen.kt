/*
 * Shows the league table: the player's rank and stock price, the gap to the next rival, then every
 * school as a tappable card with medals for the top three. All data comes from RankingViewModel
 * flows. While selectedCompetitor is non-null, a detail dialog shows that school, and
 * clearSelection closes it. The cards below take plain values, so the list items only pick fields
 * and callbacks.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.ui.components.GameTips
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentRed

@Composable
fun RankingScreen(viewModel: RankingViewModel = hiltViewModel()) {
    // Most flows are kept as State objects and handed to the item composables; only selected is
    // unwrapped here, because the dialog needs its value directly.
    val currentSchool = viewModel.currentSchool.collectAsState()
    val playerRank = viewModel.playerRank.collectAsState()
    val rankings = viewModel.rankings.collectAsState()
    val stockPrice = viewModel.stockPrice.collectAsState()
    val priceChange = viewModel.priceChange.collectAsState()
    val competitiveEdge = viewModel.competitiveEdge.collectAsState()
    val selected by viewModel.selectedCompetitor.collectAsState()

    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { PlayerRankHeader(currentSchool, playerRank, rankings, stockPrice, priceChange) }
        item { CompetitiveEdgeItem(competitiveEdge) }
        // rankingListHeader is a shared item lambda, passed as content instead of being wrapped in
        // a new block.
        item(content = rankingListHeader)
        // The list is read once, so the count, keys and content types all index the same snapshot.
        // Keys are item ids, which must be unique or LazyColumn throws.
        val list = rankings.value
        items(list.size, key = RankingItemKey({ _, it -> it.id }, list), contentType = RankingItemContentType(list)) { i ->
            RankingItemEntry(i, list, viewModel)
        }
        item { Text(GameTips.RANKING, style = MaterialTheme.typography.bodySmall) }
    }
    // Both an outside tap and the close button call clearSelection. priceChange is signed with two
    // decimals, so -0.5 reads -0.50.
    selected?.let { item ->
        AlertDialog(
            onDismissRequest = viewModel::clearSelection,
            confirmButton = { TextButton(onClick = viewModel::clearSelection) { Text("关闭") } },
            title = { Text(item.name) },
            text = {
                Column {
                    Text("排名：第${item.rank}名")
                    Text("声誉：${item.reputation}")
                    Text("市值：%.0f 万".format(item.marketCap))
                    Text("股价：%.2f 元（%+.2f）".format(item.stockPrice, item.priceChange))
                }
            }
        )
    }
}

@Composable
internal fun PlayerRankSummaryCard(schoolName: String, playerRank: Int, totalRankings: Int, stockPrice: Double, priceChange: Double) {
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
        Column(Modifier.padding(16.dp)) {
            Text(schoolName, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            // Text is red for a price change below zero and green for zero or above.
            Text("当前排名：第 $playerRank / $totalRankings 名")
            Text(
                "股价：%.2f 元　%+.2f".format(stockPrice, priceChange),
                color = if (priceChange < 0) AccentRed else AccentGreen
            )
        }
    }
}

@Composable
internal fun CompetitiveEdgeCard(edge: RankingViewModel.CompetitiveEdge) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("竞争优势", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // A null nextRivalName means no school ranks above, so the card shows first place
            // instead of a reputation gap.
            Text(edge.nextRivalName?.let { "距上一名「$it」还差 ${edge.reputationGap} 声誉" } ?: "已位居榜首")
            Text("在校学生 ${edge.studentCount} 人　已研究教学法 ${edge.researchUnlocked} 项")
        }
    }
}

@Composable
internal fun RankingItemCard(item: RankingViewModel.RankingItem, onClick: () -> Unit) {
    // Only the player's own row uses the secondary container color.
    Card(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = if (item.isPlayer) CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        else CardDefaults.cardColors()
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Ranks 1 to 3 show a medal; other ranks print the number in a 28 dp slot, the same
            // width as the medal, so the names line up.
            val medal = when (item.rank) {
                1 -> R.drawable.ic_medal_gold
                2 -> R.drawable.ic_medal_silver
                3 -> R.drawable.ic_medal_bronze
                else -> null
            }
            if (medal != null) Image(painterResource(medal), contentDescription = null, modifier = Modifier.size(28.dp))
            else Text("${item.rank}", Modifier.width(28.dp), fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(item.name, fontWeight = FontWeight.Bold)
                Text("声誉 ${item.reputation}　市值 %.0f 万".format(item.marketCap), style = MaterialTheme.typography.bodySmall)
            }
            Text("%.2f".format(item.stockPrice), color = if (item.priceChange < 0) AccentRed else AccentGreen)
        }
    }
}
