package com.dalroza.xiaozhang.ui.achievement

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.domain.achievement.Achievement
import com.dalroza.xiaozhang.domain.milestone.Milestone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun AchievementScreen(viewModel: AchievementViewModel = hiltViewModel()) {
    val unlocked by viewModel.unlocked.collectAsState()
    val milestones by viewModel.milestones.collectAsState()
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Title("成就（${unlocked.size}/${Achievement.entries.size}）") }
        items(Achievement.entries, key = { it.name }) { a ->
            val time = unlocked[a]
            Card(Modifier.fillMaxWidth().alpha(if (time != null) 1f else 0.5f)) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (time != null) Image(painterResource(R.drawable.ic_trophy), contentDescription = null, modifier = Modifier.size(32.dp))
                    else Text(a.icon, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(a.title, fontWeight = FontWeight.Bold)
                        Text(a.description, style = MaterialTheme.typography.bodySmall)
                        Text(time?.let { "已解锁 ${date.format(Date(it))}" } ?: "未解锁", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        item { Title("里程碑（${milestones.count { it.achieved }}/${milestones.size}）") }
        items(milestones, key = { it.id }) { p ->
            val m = Milestone.valueOf(p.id)
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(12.dp)) {
                    Text(m.title, fontWeight = FontWeight.Bold)
                    Text(m.description, style = MaterialTheme.typography.bodySmall)
                    Text(if (p.achieved) "已达成" else "${p.current}/${p.target}")
                    LinearProgressIndicator(
                        progress = { if (p.target > 0) (p.current.toFloat() / p.target).coerceIn(0f, 1f) else 0f },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
private fun Title(text: String) = Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
