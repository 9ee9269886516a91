/*
 * Lists teaching methods below a summary card of unlocked count, cash and the summed bonuses of
 * the unlocked methods. Each locked method has a button that asks ResearchViewModel to unlock it,
 * and the resulting message appears above the list. Bonuses are stored as fractions and shown as
 * rounded whole percentages.
 */
package com.dalroza.xiaozhang.ui.research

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
import com.dalroza.xiaozhang.domain.model.TeachingMethod
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import kotlin.math.roundToInt

/**
 * roundToInt rounds ties upward: 0.25 gives "25%" and 0.125, which is 12.5, gives "13%".
 */
private fun pct(f: Float) = "${(f * 100).roundToInt()}%"

@Composable
fun ResearchScreen(viewModel: ResearchViewModel = hiltViewModel()) {
    val school by viewModel.school.collectAsState()
    val methods by viewModel.methods.collectAsState()
    val message by viewModel.message.collectAsState()
    // The summary totals count unlocked methods only.
    val unlocked = methods.filter { it.isUnlocked }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text("教学研究", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    // Cash falls back to 0.0 while no school is loaded.
                    Text("已解锁 ${unlocked.size}/${methods.size} · 资金 ${"%.1f".format(school?.cash ?: 0.0)}万")
                    // Bonuses are summed as Double, then narrowed for pct. Two methods at 0.10 and
                    // 0.05 show +15%.
                    Text("教学质量 +${pct(unlocked.sumOf { it.qualityBonus.toDouble() }.toFloat())} · 招生 +${pct(unlocked.sumOf { it.enrollmentBonus.toDouble() }.toFloat())}")
                }
            }
        }
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        // Keyed by method id, and each button passes its own row's method.
        items(methods, key = { it.id }) { MethodCard(it) { viewModel.unlockMethod(it) } }
    }
}

@Composable
private fun MethodCard(method: TeachingMethod, onUnlock: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(method.name, fontWeight = FontWeight.Bold)
                Text(method.description, style = MaterialTheme.typography.bodySmall)
                Text("质量 +${pct(method.qualityBonus)} · 招生 +${pct(method.enrollmentBonus)}", style = MaterialTheme.typography.bodySmall)
            }
            // An unlocked method shows a label instead of the button. The cost on the button is
            // rounded to a whole 万.
            if (method.isUnlocked) Text("已解锁", color = AccentGreen)
            else Button(onClick = onUnlock) { Text("解锁 ¥${method.cost.roundToInt()}万") }
        }
    }
}
