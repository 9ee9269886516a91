/*
 * Draws the marketing page as one lazy list: a stats item, a card for starting a campaign, an
 * optional status message, then a run of active campaign items and a run of stopped ones, each run
 * preceded by an item built from that run. On every recomposition the campaigns from uiState are
 * split by isActive. Each part goes to a keyed items call whose key and content-type helpers index
 * into that same list. Starting, stopping and removing all go through MarketingViewModel.
 */
package com.dalroza.xiaozhang.ui.marketing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.model.MarketingCampaign
import kotlin.math.roundToInt

@Composable
fun MarketingScreen(viewModel: MarketingViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val message by viewModel.message.collectAsState()
    // The split keeps the original order, and every campaign lands in exactly one of the two
    // lists.
    val active = state.value.campaigns.filter { it.isActive }
    val stopped = state.value.campaigns.filterNot { it.isActive }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { StatsHeaderItem(state)(this) }
        item { StartCampaignCard(viewModel::startCampaign) }
        // The message item exists only while message is non-null; nothing on this screen clears
        // it, so the last start result stays visible.
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        item { ActiveCampaignsHeader(active)(this) }
        // Lazy-list keys must be unique across the whole list, so the same campaign id must never
        // appear twice among active and stopped campaigns. Every content type here is null.
        items(active.size, CampaignItemKey({ it.id }, active), CampaignItemContentType(CampaignNoContentType, active)) { i ->
            ActiveCampaignItem(active, viewModel)(this, i)
        }
        item { StoppedCampaignsHeader(stopped)(this) }
        items(stopped.size, CampaignItemKey({ it.id }, stopped), CampaignItemContentType(CampaignNoContentType, stopped)) { i ->
            StoppedCampaignItem(stopped, viewModel)(this, i)
        }
    }
}

@Composable
internal fun MarketingStatsHeader(totalMonthlyCost: Double, enrollmentBoost: Float, reputationBoost: Float, activeCampaigns: Int) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("招生推广", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text("进行中 $activeCampaigns 项 · 月支出 ${"%.1f".format(totalMonthlyCost)}万")
            Text("招生 +${(enrollmentBoost * 100).roundToInt()}% · 声誉 +${"%.1f".format(reputationBoost)}/月")
        }
    }
}

@Composable
private fun StartCampaignCard(onStart: (Double, Int) -> Unit) {
    // The defaults 5 and 3 match the first chip in each row; the choices live only while this item
    // is composed, so scrolling it out of the lazy list resets them.
    var budget by remember { mutableDoubleStateOf(5.0) }
    var months by remember { mutableIntStateOf(3) }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("每月")
                listOf(5.0, 10.0, 20.0).forEach { b ->
                    FilterChip(budget == b, { budget = b }, { Text("${b.roundToInt()}万") })
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("持续")
                listOf(3, 6, 12).forEach { m ->
                    FilterChip(months == m, { months = m }, { Text("${m}个月") })
                }
            }
            // Sends the current pair, e.g. 10.0 and 6; the outcome comes back later as the view
            // model's message, not from this call.
            Button(onClick = { onStart(budget, months) }) { Text("开始推广") }
        }
    }
}

@Composable
private fun CampaignRow(campaign: MarketingCampaign, typeName: String, color: Color, action: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(typeName, fontWeight = FontWeight.Bold, color = color)
                Text("每月 ${"%.1f".format(campaign.monthlyCost)}万 · 剩余 ${campaign.monthsLeft}个月", color = color)
                Text("招生 +${(campaign.enrollmentBoost * 100).roundToInt()}% · 声誉 +${"%.1f".format(campaign.reputationBoost)}/月", color = color)
            }
            action()
        }
    }
}

@Composable
internal fun CampaignCard(campaign: MarketingCampaign, typeName: String, onStop: () -> Unit) =
    CampaignRow(campaign, typeName, Color.Unspecified) { OutlinedButton(onClick = onStop) { Text("停止") } }

@Composable
internal fun StoppedCampaignCard(campaign: MarketingCampaign, typeName: String, onRemove: () -> Unit) =
    CampaignRow(campaign, typeName, Color.Gray) { TextButton(onClick = onRemove) { Text("移除") } }
