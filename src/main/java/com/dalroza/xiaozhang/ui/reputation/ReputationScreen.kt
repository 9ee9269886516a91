/*
 * Shows the reputation breakdown from one state collected from ReputationViewModel. It starts with
 * an overall score card, then one card per dimension with a within-level progress bar and strength
 * or weakness badges, then recent changes as signed rows. Headers, badge labels and the bottom
 * spacer are shared lambda values passed as item content.
 */
package com.dalroza.xiaozhang.ui.reputation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.reputation.DimensionReputation
import com.dalroza.xiaozhang.domain.reputation.ReputationEvent
import com.dalroza.xiaozhang.domain.reputation.ReputationManager
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentRed

@Composable
fun ReputationScreen(viewModel: ReputationViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text("综合声誉", style = MaterialTheme.typography.titleMedium)
                    Text("%.1f".format(state.overallScore), style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
                }
            }
        }
        item(content = dimensionDetailsHeader)
        // Keyed by dimension, so each dimension may appear only once.
        items(state.dimensions, key = { it.dimension }) { d ->
            val distinct = state.strength != state.weakness
            DimensionCard(d, distinct && d.dimension == state.strength, distinct && d.dimension == state.weakness)
        }
        item(content = recentChangesHeader)
        // The placeholder appears only when there are no events. Event rows are unkeyed, so they
        // are matched by position.
        if (state.recentEvents.isEmpty()) item { Text("暂无变动", color = MaterialTheme.colorScheme.onSurfaceVariant) }
        items(state.recentEvents) { ReputationEventRow(it) }
        item(content = bottomSpacer)
    }
}

@Composable
private fun DimensionCard(d: DimensionReputation, isStrength: Boolean, isWeakness: Boolean) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${d.dimension.icon} ${d.dimension.displayName}", fontWeight = FontWeight.Bold)
                if (isStrength) Badge(containerColor = AccentGreen, content = strengthBadgeLabel)
                if (isWeakness) Badge(containerColor = AccentRed, content = weaknessBadgeLabel)
            }
            Text(d.dimension.description, style = MaterialTheme.typography.bodySmall)
            // %+.1f always prints a sign: a momentum of 1.5 shows +1.5 and -0.3 shows -0.3.
            Text("Lv.${d.level}/${d.dimension.maxLevel}　声望 %.1f　势头 %+.1f".format(d.score, d.momentum))
            // Shows progress within the current level: the remainder of score over
            // POINTS_PER_LEVEL, divided by it. A score worth two and a half levels shows a
            // half-full bar, and an exact multiple shows an empty one.
            LinearProgressIndicator(
                progress = { (d.score % ReputationManager.POINTS_PER_LEVEL) / ReputationManager.POINTS_PER_LEVEL },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun ReputationEventRow(e: ReputationEvent) {
    Row(Modifier.fillMaxWidth()) {
        Text("${e.dimension.icon} ${e.reason}", Modifier.weight(1f))
        // A zero change prints +0.0 in green; only negative changes are red.
        Text("%+.1f".format(e.change), color = if (e.change < 0) AccentRed else AccentGreen)
    }
}
