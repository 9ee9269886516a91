/*
 * Shows the current scholarship policy's effects, lets the user pick another policy, and lists
 * recent awards and events, all read from the view model's state. The state is collected as
 * Compose state, so every new value rebuilds the list, and taps go back to the view model through
 * setPolicy and cancelAward. The screen changes only when the view model publishes a new state.
 * The top-level lambdas hold the header, spacer and icon content that is passed as item content.
 */
package com.dalroza.xiaozhang.ui.scholarship

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.policy.ScholarshipPolicy
import com.dalroza.xiaozhang.ui.policy.PolicyOption
import com.dalroza.xiaozhang.ui.policy.PolicySection

/**
 * Declared once at top level, so each recomposition passes the same lambda instance to
 * item(content = ...).
 */
val AwardsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "最近获奖记录",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

val EventsHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "动态",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Adds 80dp of blank space after the last event, on top of the list's 16dp content padding.
 */
val BottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(80.dp))
}

val CancelAwardIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = "取消",
        modifier = Modifier.size(18.dp),
        tint = Color.Gray
    )
}

@Composable
fun ScholarshipScreen(viewModel: ScholarshipViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val policy = state.policy
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text("当前：${policy.icon} ${policy.displayName}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    // The multiplier is turned into a signed percent change: 1.2 gives (0.2 ×
                    // 100), shown as "+20%". %+ forces the sign and %% prints a literal percent.
                    Text("支出 %+.0f%%".format((policy.expenseMultiplier - 1f) * 100))
                    Text("招生 ×%.2f".format(policy.enrollmentBonus))
                    Text("满意度 %+.0f".format(policy.satisfactionBonus))
                    // Treats dropoutReduction as a fraction, so 0.05 is shown as "+5.0%".
                    Text("退学率 %+.1f%%".format(policy.dropoutReduction * 100))
                }
            }
        }
        item {
            PolicySection("奖学金等级", "每年2月、9月按成绩颁发，支出按基础开支计") {
                // Lists every enum entry. An entry is marked selected when it equals the current
                // policy, and a tap hands it to setPolicy.
                ScholarshipPolicy.entries.forEach { p ->
                    PolicyOption(p.icon, p.displayName, p.description, p == policy) { viewModel.setPolicy(p) }
                }
            }
        }
        item(content = AwardsHeader)
        // Rows are keyed by award id, so they keep their identity when cancelAward removes one.
        // Ids must be unique, because LazyColumn throws on duplicate keys.
        items(state.awards, key = { it.id }) { award ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("${award.year}年${award.month}月 ${award.studentName}", Modifier.weight(1f))
                // Shows the amount with two decimals and the 万 suffix, so 1.5 becomes "1.50万".
                Text("%.2f万".format(award.amount))
                IconButton(onClick = { viewModel.cancelAward(award.id) }, content = CancelAwardIcon)
            }
        }
        item(content = EventsHeader)
        // Events have no key, so their rows are identified by position in the list.
        items(state.events) { Text(it, style = MaterialTheme.typography.bodySmall) }
        item(content = BottomSpacer)
    }
}
