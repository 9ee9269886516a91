/*
 * Renders the event page as one lazy list with three parts: a pending event with a button per
 * choice, the active crisis with a button per response, and the record of past events. The screen
 * collects the pending event, history, crisis and message from the view model. Taps go back to the
 * view model as indexes, through chooseOption for event choices and respondToCrisis for crisis
 * responses. describe turns a consequence into a short line of non-zero changes, used both on
 * choice buttons and in history cards.
 */
package com.dalroza.xiaozhang.ui.event

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.engine.CrisisScenario
import com.dalroza.xiaozhang.domain.model.EventConsequence
import com.dalroza.xiaozhang.domain.model.EventType
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentRed

@Composable
fun EventScreen(viewModel: EventViewModel = hiltViewModel()) {
    val pending by viewModel.pendingEvent.collectAsState()
    val history by viewModel.history.collectAsState()
    val crisis by viewModel.activeCrisis.collectAsState()
    val message by viewModel.message.collectAsState()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Title("待处理事件") }
        item {
            // Copied to a local so the null check can smart-cast it; a delegated state value
            // cannot be smart-cast.
            val event = pending
            if (event == null) Text("暂无待处理事件", color = MaterialTheme.colorScheme.onSurfaceVariant)
            else Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(event.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    Text(event.description)
                    // The button's position in event.choices is the index passed to chooseOption,
                    // so the on-screen order must match the engine's choice list.
                    event.choices.forEachIndexed { i, choice ->
                        Button(onClick = { viewModel.chooseOption(i) }, Modifier.fillMaxWidth()) {
                            Text("${choice.text}（${describe(choice.consequence)}）")
                        }
                    }
                }
            }
        }
        // The crisis card is added only while a crisis is active, and the message is shown inside
        // it, so a message without an active crisis is not displayed anywhere.
        crisis?.let { c ->
            item {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("危机：${c.scenario.title}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                        // currentPhase is zero-based: with currentPhase 1 and 3 phases, this shows
                        // 阶段2/3 with the text of phases[1].
                        Text("阶段${c.currentPhase + 1}/${c.scenario.phases.size}：${c.scenario.phases[c.currentPhase]}")
                        // Every crisis offers the same CHOICES table. Each entry destructures into
                        // a name, a cost factor and a reputation-loss factor, and its index is
                        // what respondToCrisis receives.
                        CrisisScenario.CHOICES.forEachIndexed { i, (name, cost, loss) ->
                            Button(onClick = { viewModel.respondToCrisis(i) }, Modifier.fillMaxWidth()) {
                                // The shown cost is costPerPhase times the entry's cost. The
                                // reputation loss is reputationAtStake times loss, truncated by
                                // toLong, so a product of 25.8 shows 声誉-25.
                                Text("$name（花费${c.scenario.costPerPhase * cost}万，声誉-${(c.scenario.reputationAtStake * loss).toLong()}）")
                            }
                        }
                        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                }
            }
        }
        item { Title("事件记录") }
        // History items are keyed by event id, so ids must be unique within the history list.
        items(history, key = { it.id }) { e ->
            val c = e.chosen?.consequence ?: e.consequence
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    // NEGATIVE events are titled in red, POSITIVE ones in green, and any other
                    // type in the default surface colour; a chosen option's text is appended after
                    // a colon.
                    Text(
                        e.title + (e.chosen?.let { "：${it.text}" } ?: ""),
                        fontWeight = FontWeight.Bold,
                        color = if (e.type == EventType.NEGATIVE) AccentRed else if (e.type == EventType.POSITIVE) AccentGreen else MaterialTheme.colorScheme.onSurface
                    )
                    Text(e.description, style = MaterialTheme.typography.bodySmall)
                    // The chosen option's consequence takes precedence over the event's own
                    // consequence; when both are null, no impact line is shown.
                    if (c != null) Text(describe(c), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

@Composable
private fun Title(text: String) = Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)

/**
 * Lists only the non-zero changes, in the order cash, reputation, satisfaction, each with an
 * explicit sign, joined by a Chinese comma. For example, cash -5.0 with reputation 3 gives 现金
 * -5万，声誉 +3, and all zeros give 无影响.
 */
private fun describe(c: EventConsequence) = listOfNotNull(
    c.cashChange.takeIf { it != 0.0 }?.let { "现金 %+.0f万".format(it) },
    c.reputationChange.takeIf { it != 0L }?.let { "声誉 %+d".format(it) },
    c.satisfactionChange.takeIf { it != 0f }?.let { "满意度 %+.0f".format(it) }
).joinToString("，").ifEmpty { "无影响" }
