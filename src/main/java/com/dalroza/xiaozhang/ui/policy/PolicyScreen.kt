/*
 * Draws the school policy screen as one scrolling list: a title row with a reset button, an
 * effects preview, one item per policy area, and a final reset item. Policies and effects come
 * from PolicyViewModel's state flows, so a setter call on the view model recomposes whatever reads
 * them. The helpers below give the shared card layout for a policy section, a single radio-style
 * option row, and a table of the current effect values.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.policy.PolicyEffects

@Composable
fun PolicyScreen(viewModel: PolicyViewModel = hiltViewModel()) {
    // policies is kept as a State rather than delegated with by, so each policy item receives the
    // State object itself.
    val policies = viewModel.policies.collectAsState()
    val effects by viewModel.effects.collectAsState()
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("学校政策", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                // The button content is a val in PolicyScreenLambdas, so the same lambda instance
                // is passed on every recomposition.
                TextButton(onClick = viewModel::resetToDefaults, content = PolicyScreenLambdas.resetToDefaultsContent)
            }
        }
        item { PolicyEffectsItem(effects) }
        item { PolicyAdmissionItem(viewModel, policies) }
        item { TuitionItem(viewModel, policies) }
        item { TeacherPayItem(viewModel, policies) }
        item { ExamDifficultyItem(viewModel, policies) }
        item { ExtracurricularItem(viewModel, policies) }
        item { PolicyResetItem(viewModel) }
    }
}

/**
 * The caller's content runs inside the Column, so it can use ColumnScope modifiers; title,
 * subtitle and content are spaced 4 dp apart.
 */
@Composable
internal fun PolicySection(title: String, subtitle: String, content: @Composable ColumnScope.() -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            content()
        }
    }
}

@Composable
internal fun PolicyOption(icon: String, title: String, description: String, selected: Boolean, onClick: () -> Unit) {
    // The whole row is selectable, so a tap anywhere calls onClick. The RadioButton gets onClick =
    // null, so it only shows the state and takes no click of its own.
    Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onClick).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected, onClick = null)
        Text(icon, Modifier.padding(horizontal = 8.dp), fontSize = 20.sp)
        Column {
            Text(title, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/**
 * Multipliers show two decimals after ×. Dropout rate is a percent with one decimal, so 0.025
 * reads 2.5%. The satisfaction bonus is signed with no decimals, so 5.0 reads +5. The graduation
 * bonus is a signed whole percent, so 0.1 reads +10%.
 */
@Composable
internal fun PolicyEffectsSummary(effects: PolicyEffects) {
    val rows = listOf(
        "招生" to "×%.2f".format(effects.enrollmentMultiplier),
        "学费收入" to "×%.2f".format(effects.incomeMultiplier),
        "教学质量" to "×%.2f".format(effects.qualityMultiplier),
        "运营成本" to "×%.2f".format(effects.costMultiplier),
        "声誉" to "×%.2f".format(effects.reputationMultiplier),
        "月退学率" to "%.1f%%".format(effects.dropoutRate * 100),
        "满意度" to "%+.0f".format(effects.satisfactionBonus),
        "每班上限" to "${effects.maxStudentsPerClass}人",
        "升学加成" to "%+.0f%%".format(effects.graduationBonus * 100)
    )
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("政策效果预览", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // Rows keep the order declared above; the label takes the spare width, which pushes
            // the bold value to the right edge.
            rows.forEach { (label, value) ->
                Row {
                    Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                    Text(value, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
