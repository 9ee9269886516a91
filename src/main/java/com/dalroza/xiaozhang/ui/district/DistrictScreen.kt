/*
 * Builds the campus expansion screen as one lazy list: a summary card with the campus level, zone
 * count, capacity, cash and an upgrade button, then zones under construction, completed zones, a
 * build button per zone type, each course district with whether it is open, and expansion events.
 * Data comes from four DistrictViewModel flows collected as Compose state, and every button calls
 * back into the view model. Zone lists use key and content-type helpers that look up each item by
 * index. Row content comes from item helpers invoked with the lazy item scope and the index.
 */
package com.dalroza.xiaozhang.ui.district

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.expansion.CampusLevel
import com.dalroza.xiaozhang.domain.expansion.CampusZone
import com.dalroza.xiaozhang.domain.expansion.CampusZoneType
import com.dalroza.xiaozhang.domain.expansion.ExpansionEvent
import com.dalroza.xiaozhang.domain.model.DistrictType
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentRed
import kotlin.math.roundToInt

@Composable
fun DistrictScreen(viewModel: DistrictViewModel = hiltViewModel()) {
    val state by viewModel.expansion.collectAsState()
    val school by viewModel.school.collectAsState()
    val courses by viewModel.courses.collectAsState()
    val message by viewModel.message.collectAsState()
    val construction = state.constructionZones
    val completed = state.completedZones
    val events = state.events
    val level = state.campusLevel
    // The next level is the enum entry after the current one; at the last entry getOrNull returns
    // null, which replaces the upgrade button with a top-level note.
    val next = CampusLevel.entries.getOrNull(level.ordinal + 1)
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text("校园扩建", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    Text("${level.displayName} · 功能区 ${state.zones.size}/${level.maxZones} · 容量 ${state.totalCapacity}人")
                    // Cash falls back to 0.0 until the school loads and is shown with one decimal.
                    Text("${level.description} · 资金 ${"%.1f".format(school?.cash ?: 0.0)}万", style = MaterialTheme.typography.bodySmall)
                    if (next == null) Text("已是最高等级")
                    else Button(onClick = viewModel::upgradeCampusLevel) { Text("升级为${next.displayName} ¥${next.unlockCostWan.roundToInt()}万") }
                }
            }
        }
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        item { Text("建设中 (${construction.size})", style = MaterialTheme.typography.labelLarge) }
        // Zone ids serve as keys, so a zone id must not be in the construction and completed lists
        // at the same time; keys must be unique across the whole list.
        items(construction.size, ZoneKey({ it.id }, construction), ZoneContentType(NoContentType, construction)) { i ->
            ConstructionZoneItem(construction, viewModel)(this, i)
        }
        item { CompletedZonesHeader(completed) }
        items(completed.size, ZoneKey({ it.id }, completed), ZoneContentType(NoContentType, completed)) { i ->
            CompletedZoneItem(completed, viewModel)(this, i)
        }
        item { SectionTitle("新建功能区") }
        // Each zone type gets a card whose build button is always shown and enabled here.
        items(CampusZoneType.entries) { type ->
            ZoneCard("${type.icon} ${type.displayName}", "${type.buildMonths}个月 · 容量${type.baseCapacity} · ${type.description}") {
                Button(onClick = { viewModel.startConstruction(type) }) { Text("建设 ¥${type.baseCostWan.roundToInt()}万") }
            }
        }
        item { SectionTitle("课程学区") }
        items(DistrictType.entries) { d ->
            val open = (school?.reputation ?: 0L) >= d.reputationThreshold && level.ordinal + 1 >= d.requiredSchoolLevel
            // Courses are matched to a district by comparing targetDistrict with the enum
            // constant's name, so both must be spelled exactly alike.
            val count = courses.count { it.targetDistrict == d.name }
            // The commission rate is a fraction shown as a rounded percent, so 0.125 shows as 13%;
            // closed districts are drawn in gray.
            Text(
                "${d.displayName} · ${if (open) "已开放" else "需声誉${d.reputationThreshold}、校区${d.requiredSchoolLevel}级"} · 课程 $count/${d.maxConcurrentCourses} · 抽成${(d.commissionRate * 100).roundToInt()}%",
                color = if (open) Color.Unspecified else Color.Gray,
            )
        }
        item { SectionTitle("扩张动态") }
        // Events have no key, so they are tracked by position.
        items(events.size, contentType = EventContentType(NoContentType, events)) { i -> EventItem(events)(this, i) }
    }
}

/**
 * Callable used as the accelerate button's onClick: it forwards the held zone's id to the view
 * model when clicked.
 */
internal class ConstructionZoneAccelerateAction(
    private val viewModel: DistrictViewModel,
    private val zone: CampusZone
) : () -> Unit {
    override fun invoke() = viewModel.accelerateConstruction(zone.id)
}

@Composable
private fun SectionTitle(text: String) =
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))

@Composable
private fun ZoneCard(title: String, detail: String, extra: @Composable () -> Unit = {}, action: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Bold)
                Text(detail, style = MaterialTheme.typography.bodySmall)
                extra()
            }
            action()
        }
    }
}

/**
 * progress is treated as a percentage, divided by 100 for the indicator's 0 to 1 range. For
 * example, 37.6 reads 38% and fills the bar to 0.376.
 */
@Composable
internal fun ConstructionZoneCard(zone: CampusZone, onAccelerate: () -> Unit) = ZoneCard(
    "${zone.type.icon} ${zone.type.displayName} · ${zone.phase.displayName}",
    "进度 ${zone.progress.roundToInt()}% · 剩余 ${zone.monthsLeft} 个月",
    { LinearProgressIndicator(progress = { zone.progress / 100f }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) },
) { OutlinedButton(onClick = onAccelerate, Modifier.padding(start = 8.dp)) { Text("加速施工") } }

@Composable
internal fun CompletedZoneCard(zone: CampusZone, onRepair: () -> Unit) = ZoneCard(
    "${zone.type.icon} ${zone.type.displayName}",
    "容量 ${zone.type.baseCapacity}人 · 完好度 ${zone.condition.roundToInt()}%",
) { OutlinedButton(onClick = onRepair) { Text("维修") } }

@Composable
internal fun EventRow(event: ExpansionEvent) {
    // A year of 0 or below means the event has no date, so the date prefix is left out; positive
    // events are green and the rest red.
    val date = if (event.year > 0) "${event.year}年${event.month}月 " else ""
    Text("$date${event.title}：${event.message}", color = if (event.isPositive) AccentGreen else AccentRed, style = MaterialTheme.typography.bodySmall)
}
