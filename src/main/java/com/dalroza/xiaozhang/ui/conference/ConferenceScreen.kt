/*
 * Shows the conference screen as one lazy list: a title with the last error message, one card per
 * conference type with its cost, reputation requirement and gains and a host button, then the
 * collaboration partners and academic news from the view model's state. Hosting goes straight to
 * the view model, which updates the message and state flows this screen collects. The fixed
 * headers and the bottom spacer are shared lambdas from ConferenceScreenLambdas.
 */
package com.dalroza.xiaozhang.ui.conference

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
import androidx.compose.material3.Button
import androidx.compose.material3.Card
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
import com.dalroza.xiaozhang.domain.conference.ConferenceType

@Composable
fun ConferenceScreen(viewModel: ConferenceViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val message by viewModel.message.collectAsState()
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Text("举办学术会议", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // The message is drawn in the error color; the view model sets it only on refusal and
            // clears it on success, so it disappears after a conference is hosted.
            message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        items(ConferenceType.entries) { type ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(type.displayName, fontWeight = FontWeight.Bold)
                        // %.0f rounds the cost to a whole number (12.5 shows as 13), and the three
                        // %d fields need integer values.
                        Text(
                            "费用%.0f万 · 需声誉%d · 声誉+%d · 每位伙伴每月+%d".format(type.cost, type.requiredReputation, type.reputationGain, type.monthlyReputation),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    // The button is always enabled; whether the type can be hosted is decided by
                    // the manager and reported through the message.
                    Button(onClick = { viewModel.hostConference(type) }) { Text("举办") }
                }
            }
        }
        item(content = ConferenceScreenLambdas.collaborationNetworkHeader)
        // Partners are keyed by id, so partner ids must be unique; news rows have no key and are
        // tracked by position.
        items(state.collaborations, key = { it.id }) { partner ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_handshake), null, Modifier.size(24.dp))
                Text(partner.partnerName, Modifier.weight(1f).padding(start = 8.dp))
                Text("${partner.level.displayName} · ${partner.sinceYear}年${partner.sinceMonth}月起", style = MaterialTheme.typography.bodySmall)
            }
        }
        item(content = ConferenceScreenLambdas.academicNewsHeader)
        items(state.news) { news ->
            Text("${news.year}年${news.month}月  ${news.title}", style = MaterialTheme.typography.bodySmall)
        }
        item(content = ConferenceScreenLambdas.bottomSpacer)
    }
}
