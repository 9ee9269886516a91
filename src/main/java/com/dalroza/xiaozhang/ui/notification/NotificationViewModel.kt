/*
 * Hilt view model over NotificationManager. It re-exposes the manager's list and unread-count
 * flows and forwards the mark-read, mark-all and clear calls, so notification state lives in the
 * manager and screens see its changes through these flows.
 */
package com.dalroza.xiaozhang.ui.notification

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.notification.GameNotification
import com.dalroza.xiaozhang.domain.notification.NotificationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationManager: NotificationManager
) : ViewModel() {

    val notifications: StateFlow<List<GameNotification>> = notificationManager.notifications

    val unreadCount: StateFlow<Int> = notificationManager.unreadCount

    fun markAsRead(id: Long) = notificationManager.markAsRead(id)

    fun markAllAsRead() = notificationManager.markAllAsRead()

    fun clearAll() = notificationManager.clearAll()
}
