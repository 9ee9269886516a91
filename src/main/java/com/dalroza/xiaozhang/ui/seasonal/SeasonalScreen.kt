/*
 * Shows the current season, the activities that can be held now and past activities, all read from
 * SeasonalViewModel. Holding an activity goes through startActivity, and a failure message appears
 * near the top. The activity currently running shows a label instead of its button.
 */
package com.dalroza.xiaozhang.ui.seasonal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.seasonal.Season
import com.dalroza.xiaozhang.ui.components.PixelButton
import com.dalroza.xiaozhang.ui.components.PixelIconText

@Composable
fun SeasonalScreen(viewModel: SeasonalViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val current by viewModel.current.collectAsState()
    val message by viewModel.message.collectAsState()
    // The when has no else, so a new Season value will not compile until it is given an icon.
    val icon = when (state.season) {
        Season.SPRING -> "🌸"
        Season.SUMMER -> "☀️"
        Season.AUTUMN -> "🍂"
        Season.WINTER -> "❄️"
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            PixelIconText("$icon 当前季节：${state.season.displayName}", size = 32.dp) {
                Text(it, style = MaterialTheme.typography.titleLarge)
            }
        }
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        item { Text("可举办的活动", style = MaterialTheme.typography.titleMedium) }
        // Only the placeholder is shown when nothing is available; the empty items call below adds
        // no rows.
        if (state.available.isEmpty()) item { Text("本季暂无可举办的活动") }
        items(state.available, key = { it.id }) { activity ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("${activity.year}年${activity.type.displayName}")
                        Text("费用${activity.type.cost}万", style = MaterialTheme.typography.bodySmall)
                    }
                    // The id comparison limits the running label to the current activity's row.
                    if (current?.id == activity.id) Text("进行中")
                    else PixelButton("举办", { viewModel.startActivity(activity.id) })
                }
            }
        }
        item { Text("往届活动", style = MaterialTheme.typography.titleMedium) }
        // History is shown in reverse of its stored order. The "history-" prefix keeps these keys
        // apart from the bare ids used for available activities in the same list.
        items(state.history.asReversed(), key = { "history-${it.id}" }) {
            // toInt truncates the score, so 87.9 shows 87.
            Text("${it.year}年${it.type.displayName}：${it.resultMessage}（${it.score.toInt()}分）")
        }
    }
}
