/*
 * Builds the principal's office screen: status and risk cards, personal purchases, a list of shady
 * deals behind a confirm dialog, and a suggestion box sorted by urgency. PrincipalOfficeViewModel
 * flows drive the content. A picked deal is held locally in showConfirmDialog until it is
 * confirmed or cancelled, and confirming calls performCorruptAct. The lastResult and investigation
 * flows each open a modal dialog while non-null, and dismissing clears them through the view
 * model. Most cards below take plain values and callbacks rather than the view model.
 */
package com.dalroza.xiaozhang.ui.principal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.domain.engine.CorruptionOption
import com.dalroza.xiaozhang.domain.model.Principal
import com.dalroza.xiaozhang.domain.suggestion.Suggestion
import com.dalroza.xiaozhang.domain.suggestion.SuggestionStatus

/**
 * Pairs of name and price, in the order the purchase buttons appear; each button passes its pair
 * to onPurchase.
 */
private val PERSONAL_ITEMS = listOf("名牌西装" to 2.0, "豪华手表" to 8.0, "高档轿车" to 30.0)

@Composable
fun PrincipalOfficeScreen(viewModel: PrincipalOfficeViewModel = hiltViewModel()) {
    val principal = viewModel.principal.collectAsState()
    val investigation by viewModel.investigation.collectAsState()
    val lastResult by viewModel.lastResult.collectAsState()
    val message by viewModel.message.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()
    // Holds the deal awaiting confirmation, and null means no dialog. remember keeps it across
    // recompositions but not across configuration changes.
    val showConfirmDialog = remember { mutableStateOf<CorruptionOption?>(null) }
    val options = viewModel.corruptionOptions
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The suspension warning is only added while isSuspended is true, which places it above
        // the status card.
        if (principal.value.isSuspended) item { with(SuspendedWarningItem(principal)) { Content() } }
        item { with(PrincipalStatusItem(principal)) { Content() } }
        item { RiskInfoItem(principal)(this) }
        // The message line uses the error color even for successes such as a purchase, because the
        // view model sends all feedback through one flow.
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        item { with(PersonalSpendingItem(viewModel, principal)) { Content() } }
        item { Text("灰色交易", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        // Deals are keyed by toString, so every option's string form must be distinct, or
        // LazyColumn throws on the duplicate key.
        items(
            options.size,
            key = ItemKeyLookup(Any::toString, options),
            contentType = ItemContentTypeLookup(DefaultContentType, options)
        ) { i -> with(CorruptionItemContent(options, showConfirmDialog)) { invoke(i) } }
        item { Text("意见箱", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        // The sort runs again on each recomposition, highest urgency first, and ties keep their
        // incoming order. Keying by id lets a card keep its state when the order shifts.
        items(suggestions.sortedByDescending { it.urgency }, key = { it.id }) { SuggestionCard(it, viewModel) }
    }
    // Every button and an outside tap clear the pending deal first, so the confirm dialog is gone
    // before a result dialog or message appears. Example: gain 12 with exposureRisk 0.15 reads "收益
    // 12万，暴露风险约 15%".
    showConfirmDialog.value?.let { option ->
        AlertDialog(
            onDismissRequest = { showConfirmDialog.value = null },
            title = { Text("确认${option.displayName}？") },
            text = { Text("收益 %.0f万，暴露风险约 %.0f%%，证据会越积越多".format(option.gain, option.exposureRisk * 100)) },
            confirmButton = {
                TextButton(onClick = { showConfirmDialog.value = null; viewModel.performCorruptAct(option) }) { Text("确认") }
            },
            dismissButton = { TextButton(onClick = { showConfirmDialog.value = null }) { Text("取消") } }
        )
    }
    // The result and investigation dialogs are declared after the list and the confirm dialog;
    // each stays up until its dismiss handler sets the flow back to null.
    lastResult?.let { result ->
        Dialog(onDismissRequest = viewModel::dismissResult) {
            Card { with(ResultDialogContent(result, viewModel::dismissResult)) { invoke() } }
        }
    }
    investigation?.let { event ->
        Dialog(onDismissRequest = viewModel::dismissInvestigation) {
            Card { with(InvestigationDialogBody(event, viewModel::dismissInvestigation)) { Content() } }
        }
    }
}

@Composable
internal fun SuspendedWarningCard(daysLeft: Int) {
    // Hard-coded light-red card and dark-red text, so the warning looks the same under any theme.
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE))) {
        Text("⚠️ 停职中，剩余 $daysLeft 天，无法行使职权", Modifier.padding(12.dp), color = Color(0xFFC62828), fontWeight = FontWeight.Bold)
    }
}

@Composable
internal fun PrincipalStatusCard(principal: Principal) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.teacher_principal_male_01), null, Modifier.size(56.dp))
            Column(Modifier.padding(start = 12.dp)) {
                Text("校长办公室", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text("个人资金 %.1f万".format(principal.personalFunds))
                Text("违纪所得 %.1f万 · 被调查 %d 次".format(principal.totalIllicitGain, principal.investigationCount))
            }
        }
    }
}

@Composable
internal fun RiskInfoCard(principal: Principal) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("暴露风险", fontWeight = FontWeight.Bold)
            // The multiplier shown is 1 + evidence/100: evidence 40 reads ×1.40, and the bar fills
            // to 0.4.
            Text("证据 %.0f/100 · 行动暴露概率 ×%.2f".format(principal.evidence, 1f + principal.evidence / 100f))
            LinearProgressIndicator(progress = { principal.evidence / 100f }, modifier = Modifier.fillMaxWidth(), color = Color(0xFFC62828))
            if (principal.underInvestigation) Text("纪委已立案调查！", color = Color(0xFFC62828))
        }
    }
}

@Composable
internal fun PersonalSpendingSection(personalFunds: Double, onPurchase: (String, Double) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("个人消费（个人资金 %.1f万）".format(personalFunds), fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One outlined button per entry in PERSONAL_ITEMS; the price next to the name is
                // rendered through PersonalSpendingCostLabel.
                PERSONAL_ITEMS.forEach { (name, price) ->
                    OutlinedButton(onClick = { onPurchase(name, price) }, contentPadding = PaddingValues(8.dp)) {
                        Text(name)
                        Spacer(Modifier.width(4.dp))
                        with(PersonalSpendingCostLabel(price)) { Content() }
                    }
                }
            }
        }
    }
}

@Composable
internal fun CorruptActionCard(option: CorruptionOption, onClick: () -> Unit) {
    // A tap anywhere on the card calls onClick. exposureRisk is a fraction shown as a whole
    // percent, so 0.25 reads 25%.
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(option.displayName, fontWeight = FontWeight.Bold)
            Text(option.description, style = MaterialTheme.typography.bodySmall)
            Text("收益 %.0f万 · 风险 %.0f%%".format(option.gain, option.exposureRisk * 100), color = Color(0xFF795548))
        }
    }
}

@Composable
private fun SuggestionCard(suggestion: Suggestion, viewModel: PrincipalOfficeViewModel) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${suggestion.submitterType.displayName} ${suggestion.submitterName}", Modifier.weight(1f), fontWeight = FontWeight.Bold)
                SuggestionUrgencyLabel(suggestion, Color(suggestion.urgency.colorArgb))()
            }
            Text(suggestion.content)
            if (suggestion.status == SuggestionStatus.PENDING) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Button(onClick = { viewModel.adoptSuggestion(suggestion.id) }) { Text("采纳 (%.0f万)".format(suggestion.cost)) }
                    OutlinedButton(onClick = { viewModel.ignoreSuggestion(suggestion.id) }) { Text("忽略") }
                    Text("${suggestion.monthsLeft}个月后过期", style = MaterialTheme.typography.bodySmall)
                }
            } else {
                Text(suggestion.status.displayName, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
