/*
 * Shows the notification list backed by NotificationViewModel. A header carries the live unread
 * count and buttons to mark all read or clear all; below it comes one card per notification.
 * Tapping a card marks it read and, when the notification names a target tab, passes that tab
 * number to onNavigateTo.
 */
package com.dalroza.xiaozhang.ui.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun NotificationScreen(onNavigateTo: (Int) -> Unit, viewModel: NotificationViewModel = hiltViewModel()) {
    val notifications by viewModel.notifications.collectAsState()
    val unread by viewModel.unreadCount.collectAsState()
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("消息中心（未读 $unread）", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                TextButton(onClick = viewModel::markAllAsRead) { Text("全部已读") }
                TextButton(onClick = viewModel::clearAll) { Text("清空") }
            }
        }
        // The header item is always present and this placeholder is added only for an empty list,
        // so an empty inbox still shows the actions and an unread count of 0.
        if (notifications.isEmpty()) item { Text("暂无消息", color = MaterialTheme.colorScheme.onSurfaceVariant) }
        // Keying by id keeps each card's identity as items are inserted or removed. Ids must be
        // unique within the list, because a lazy list rejects duplicate keys.
        items(notifications, key = { it.id }) { n ->
            Card(
                Modifier.fillMaxWidth().clickable {
                    // Marked read first, so the unread count drops even when targetTab is null and
                    // no navigation happens.
                    viewModel.markAsRead(n.id)
                    n.targetTab?.let(onNavigateTo)
                },
                colors = if (n.isRead) CardDefaults.cardColors()
                else CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                Column(Modifier.padding(12.dp)) {
                    // Unread items get a leading dot on top of the primary-container background,
                    // e.g. an unread title 考试 shows as "● 考试".
                    Text((if (n.isRead) "" else "● ") + n.title, fontWeight = FontWeight.Bold)
                    Text(n.message, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
