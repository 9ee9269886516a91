/*
 * Draws the teaching settings: intensity radio rows, a science-ratio stepper, schedule-policy
 * switches, two special-program steppers, and a card of resulting effects. Every control calls a
 * TeachingViewModel setter, and the screen redraws from the config, effects and costPerClass flows
 * once the manager updates its config. Error text from rejected steps arrives through message, is
 * shown as a snackbar, then cleared.
 */
package com.dalroza.xiaozhang.ui.teaching

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.model.SchedulePolicy
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import com.dalroza.xiaozhang.domain.teaching.SpecialProgram
import com.dalroza.xiaozhang.domain.teaching.TeachingEffects

@Composable
fun TeachingScreen(viewModel: TeachingViewModel = hiltViewModel()) {
    val config by viewModel.config.collectAsState()
    val effects by viewModel.effects.collectAsState()
    val costPerClass by viewModel.costPerClass.collectAsState()
    val message by viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(message) {
        message?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessage() }
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item(content = intensityHeader)
            // Both the whole row and the radio button call setIntensity, so a tap anywhere on the
            // row selects it. The selected mark comes only from config, not from local state.
            items(TeachingIntensity.entries) { intensity ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.setIntensity(intensity) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = config.intensity == intensity, onClick = { viewModel.setIntensity(intensity) })
                    Text("${intensity.displayName}：${intensity.description}")
                }
            }
            item(content = scienceRatioHeader)
            item {
                // Label example: a ratio of 60 shows "理科 60% · 文科 40%".
                Stepper("理科 ${config.scienceRatio}% · 文科 ${100 - config.scienceRatio}%", scienceRatioMinusIcon, scienceRatioPlusIcon) {
                    // Each press moves the ratio by 10 points, since a step of -1 or 1 becomes -10
                    // or 10.
                    viewModel.adjustScienceRatio(it * 10)
                }
            }
            item(content = schedulePolicyHeader)
            items(SchedulePolicy.entries) { policy ->
                val on = policy in config.schedulePolicies
                // The row is the only toggle target. The Switch has a null onCheckedChange, so it
                // just mirrors whether the policy is in config.
                Row(Modifier.toggleable(on) { viewModel.toggleSchedulePolicy(policy) }, verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(policy.displayName, fontWeight = FontWeight.Bold)
                        Text(
                            "${policy.description}，每班${policy.monthlyCostPerClass}万/月",
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    Switch(checked = on, onCheckedChange = null)
                }
            }
            item(content = specialProgramHeader)
            // Both special programs use the same stepper, and each gets its own icon pair.
            item { ProgramStepper(SpecialProgram.OLYMPIAD, config.specialPrograms, olympiadMinusIcon, olympiadPlusIcon, viewModel) }
            item { ProgramStepper(SpecialProgram.ART_EXAM, config.specialPrograms, artExamMinusIcon, artExamPlusIcon, viewModel) }
            item(content = otherHeader)
            item { EffectsCard(effects, costPerClass) }
            item(content = bottomSpacer)
        }
    }
}

@Composable
internal fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
}

@Composable
private fun ProgramStepper(
    program: SpecialProgram,
    groups: Map<SpecialProgram, Int>,
    minus: @Composable () -> Unit,
    plus: @Composable () -> Unit,
    viewModel: TeachingViewModel
) {
    Column {
        // A program missing from the map shows 0 groups. Each step passes -1 or 1 to the view
        // model, which checks the 0 to maxGroups range.
        Stepper("${program.displayName}：${groups[program] ?: 0}/${program.maxGroups}组", minus, plus) {
            viewModel.adjustSpecialProgram(program, it)
        }
        Text("${program.description}，每组${program.monthlyCostPerGroup}万/月", style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun Stepper(label: String, minus: @Composable () -> Unit, plus: @Composable () -> Unit, onStep: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Minus and plus call the same onStep with -1 and 1, so the caller decides the step size.
        IconButton(onClick = { onStep(-1) }, content = minus)
        Text(label)
        IconButton(onClick = { onStep(1) }, content = plus)
    }
}

@Composable
private fun EffectsCard(effects: TeachingEffects, costPerClass: Double) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("下月起生效", fontWeight = FontWeight.Bold)
            // Two decimals, so a multiplier of 1.05 shows "×1.05".
            Text("成绩系数 ×%.2f".format(effects.scoreMultiplier))
            // The plus flag always shows a sign, and the value is scaled to percent, so 0.05 shows
            // "+5%" and -0.03 shows "-3%".
            Text("满意度 %+.0f%%".format(effects.satisfactionDelta * 100))
            Text("家长投诉率 %.0f%%".format(effects.parentComplaintRate * 100))
            Text("教师倦怠率 %.0f%%".format(effects.teacherBurnoutRate * 100))
            // costPerClass is the view model's one-class cost difference, while
            // effects.monthlyCost comes from zero classes.
            Text("月成本 每班%.2f万 + 特殊项目%.1f万".format(costPerClass, effects.monthlyCost))
            Text("声誉 +${effects.reputationDelta}/月")
        }
    }
}
