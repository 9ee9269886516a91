/*
 * Renders the student-life screen from StudentLifeViewModel: an overall satisfaction card,
 * enrollment and dropout impact, one facility section per LifeAspect, the programs that can be
 * opened or closed, and unresolved issues when there are any. It collects state and cash and
 * passes the state holder, view model, coroutine scope and snackbar host into item helpers that
 * build the facility, program and issue rows. The card composables below take plain values and
 * callbacks. Their colors come from fixed satisfaction thresholds or from issue severity.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.studentlife.IssueSeverity
import com.dalroza.xiaozhang.domain.studentlife.LifeAspect
import com.dalroza.xiaozhang.domain.studentlife.LifeFacility
import com.dalroza.xiaozhang.domain.studentlife.LifeIssue
import com.dalroza.xiaozhang.domain.studentlife.LifeProgram
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeState
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentOrange
import com.dalroza.xiaozhang.ui.theme.AccentRed
import kotlin.math.roundToInt

@Composable
fun StudentLifeScreen(viewModel: StudentLifeViewModel = hiltViewModel()) {
    // The State is kept rather than delegated because the item helpers receive it whole, and the
    // issue check below reads state.value.
    val state = viewModel.state.collectAsState()
    val cash by viewModel.cash.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // A scope tied to this composition, passed to the facility item helper together with the
    // snackbar host.
    val scope = rememberCoroutineScope()
    val aspects = LifeAspect.entries
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item { OverallSatisfactionItem(state) }
            item { ImpactIndicatorItem(state) }
            item { LifeFacilitiesTitle() }
            // Facility rows are indexed over the LifeAspect entries and keyed by each entry's
            // name. Their content type comes from NullContentType.
            items(aspects.size, ItemKeyLookup({ it.name }, aspects), ItemContentTypeLookup(NullContentType, aspects)) { i ->
                Text("${aspects[i].icon} ${aspects[i].displayName}", fontWeight = FontWeight.Bold)
                // canUpgradeFacility reads the cash, so the card is rebuilt when it changes.
                key(cash) { FacilityItemContent(aspects, viewModel, scope, state, snackbarHostState)(this, i) }
            }
            item { SectionSpacer() }
            item { FeaturedProjectTitle() }
            item { ProgramsCardItem(viewModel, state)(this) }
            // The issues title and card are added only while at least one issue is unresolved, and
            // IssuesCardItem receives the whole state.
            if (state.value.issues.any { !it.resolved }) {
                item { CurrentIssueTitle() }
                item { IssuesCardItem(state)(this) }
            }
        }
    }
}

/**
 * Formats a fraction as a signed percentage with one decimal: 0.125 gives +12.5% and -0.03 gives
 * -3.0%.
 */
private fun percent(f: Float) = "%+.1f%%".format(f * 100)

@Composable
internal fun OverallSatisfactionCard(state: StudentLifeState) {
    val overall = state.overallSatisfaction
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text("学生生活满意度", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Color bands are 70 and above AccentGreen, 50 up to 70 AccentOrange, and below 50
            // AccentRed. A score of 69.9 is orange even though the text rounds it to 70.
            Text(
                "${overall.roundToInt()}",
                style = MaterialTheme.typography.headlineMedium,
                color = if (overall >= 70f) AccentGreen else if (overall >= 50f) AccentOrange else AccentRed
            )
            // Progress assumes a 0–100 scale, so a score of 85 fills 0.85 of the bar.
            LinearProgressIndicator(progress = { overall / 100f }, modifier = Modifier.fillMaxWidth())
            // Per-aspect scores appear in the map's iteration order, each rounded to a whole
            // number.
            Text(
                state.satisfactionScores.entries.joinToString(" · ") { "${it.key.displayName} ${it.value.roundToInt()}" },
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
internal fun ImpactIndicatorCard(state: StudentLifeState) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("招生影响 ${percent(state.enrollmentImpact)}", Modifier.weight(1f))
            Text("退学率影响 ${percent(state.dropoutImpact)}", Modifier.weight(1f))
        }
    }
}

@Composable
internal fun FacilityCard(
    facility: LifeFacility,
    satisfaction: Float?,
    canUpgrade: Boolean,
    upgradeCost: Long,
    expandCost: Long,
    onUpgrade: () -> Unit,
    onRepair: () -> Unit,
    onExpand: () -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Condition is rounded to a whole percent, and quality is shown out of
            // LifeFacility.MAX_QUALITY.
            Text("品质 ${facility.quality}/${LifeFacility.MAX_QUALITY} · 容量 ${facility.capacity}人 · 完好度 ${facility.condition.roundToInt()}%")
            satisfaction?.let { Text("满意度 ${it.roundToInt()}", style = MaterialTheme.typography.bodySmall) }
            // The issue banner appears only when the issue string is not empty.
            if (facility.issue.isNotEmpty()) {
                Surface(color = MaterialTheme.colorScheme.errorContainer, shape = RoundedCornerShape(4.dp)) { FacilityCardIssueText(facility.issue) }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Upgrade is disabled only at max quality. canUpgrade and the cost change the
                // label, not whether the button is enabled.
                Button(onClick = onUpgrade, enabled = !facility.isMaxQuality) { FacilityCardUpgradeLabel(facility.isMaxQuality, canUpgrade, upgradeCost) }
                // Repair and expand have no enabled check here, so their callbacks decide what
                // happens.
                OutlinedButton(onClick = onRepair) { MaintainButtonContent() }
                OutlinedButton(onClick = onExpand) { FacilityCardExpandLabel(expandCost) }
            }
        }
    }
}

@Composable
internal fun ProgramsCard(state: StudentLifeState, viewModel: StudentLifeViewModel) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            LifeProgram.entries.forEach { p ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(p.displayName, fontWeight = FontWeight.Bold)
                        Text("${p.description} · 每月${p.monthlyCost}万 · ${p.aspect.displayName}满意度+${p.satisfactionBoost.roundToInt()}", style = MaterialTheme.typography.bodySmall)
                    }
                    // Whether the program is in state.programs picks the button: a running program
                    // shows a close action, and any other shows an open action.
                    if (p in state.programs) OutlinedButton(onClick = { viewModel.closeProgram(p) }) { CloseButtonLabel() }
                    else Button(onClick = { viewModel.openProgram(p) }) { OpenButtonLabel() }
                }
            }
        }
    }
}

@Composable
internal fun IssuesCard(issues: List<LifeIssue>) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            issues.forEach { issue ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Severity LOW, MEDIUM and HIGH sets the label background to green, orange and
                    // red.
                    val color = when (issue.severity) { IssueSeverity.LOW -> AccentGreen; IssueSeverity.MEDIUM -> AccentOrange; IssueSeverity.HIGH -> AccentRed }
                    Surface(color = color, shape = RoundedCornerShape(4.dp)) { IssueSeverityLabel(issue) }
                    Text("${issue.aspect.displayName}：${issue.title}")
                }
            }
        }
    }
}
