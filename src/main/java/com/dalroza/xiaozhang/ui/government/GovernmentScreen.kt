/*
 * Shows the education-bureau inspection page as a lazy list built from one state flow. It opens
 * with a summary card giving the months until the next inspection and the last grade. Next come
 * the last inspection's itemised scores when one exists, the inspection history and the recent
 * event texts. Section headers and the bottom spacer are passed in as ready-made item contents,
 * while InspectionDetails and InspectionRow each render a single record.
 */
package com.dalroza.xiaozhang.ui.government

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import com.dalroza.xiaozhang.domain.government.InspectionRecord

@Composable
fun GovernmentScreen(viewModel: GovernmentViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // Read once into a local so the null check below can smart-cast it for InspectionDetails.
    val last = state.lastInspection
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.ic_government), null, Modifier.size(48.dp))
                    Column(Modifier.padding(start = 12.dp)) {
                        Text("教育局检查", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                        Text("距下次检查 ${state.monthsUntilInspection} 个月")
                        // Without a last inspection the grade reads 暂无.
                        Text("上次评级：${last?.grade?.displayName ?: "暂无"}")
                    }
                }
            }
        }
        if (last != null) {
            item(content = LastInspectionHeader)
            item { InspectionDetails(last) }
        }
        item(content = InspectionHistoryHeader)
        // History and recent events are given no keys, so their items are tracked by position.
        items(state.history) { InspectionRow(it) }
        item(content = RecentEventsHeader)
        items(state.recentEvents) { Text(it, style = MaterialTheme.typography.bodySmall) }
        item(content = BottomSpacer)
    }
}

@Composable
private fun InspectionDetails(record: InspectionRecord) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each item destructures into a name and a score, and the bar's progress is score /
            // 100f, so a score of 75 fills three quarters of it.
            record.items.forEach { (name, score) ->
                Text("$name  ${score.toInt()}分")
                LinearProgressIndicator(progress = { score / 100f }, modifier = Modifier.fillMaxWidth())
            }
            // toInt truncates, so a total of 89.9 shows as 89.
            Text("总分 ${record.totalScore.toInt()}：${record.grade.displayName}", fontWeight = FontWeight.Bold)
            // The reputation change always carries its sign; the fine is appended only when
            // positive, rounded to whole 万.
            Text("声誉 %+d".format(record.reputationChange) + if (record.fine > 0) "，罚款 %.0f万".format(record.fine) else "")
        }
    }
}

@Composable
private fun InspectionRow(record: InspectionRecord) {
    Row(Modifier.fillMaxWidth()) {
        // Year and month take the remaining width, which pushes the score and grade to the row's
        // end.
        Text("${record.year}年${record.month}月", Modifier.weight(1f))
        Text("${record.totalScore.toInt()}分 ${record.grade.displayName}", fontWeight = FontWeight.Bold)
    }
}
