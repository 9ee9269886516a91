/*
 * Keeps an in-memory list of notifications, newest first and capped at 100, and publishes it with
 * an unread count through two StateFlows. Every change goes through set, which recomputes the
 * count from the new list.
 */
package com.dalroza.xiaozhang.domain.notification

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 汇集各系统的消息（最新在前）与未读数 */
@Singleton
class NotificationManager @Inject constructor() {

    private val _notifications = MutableStateFlow<List<GameNotification>>(emptyList())
    val notifications: StateFlow<List<GameNotification>> = _notifications.asStateFlow()

    private val _unreadCount = MutableStateFlow(0)
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    private var nextId = 1L

    fun add(title: String, message: String, targetTab: Int? = null): GameNotification {
        // Ids start at 1 and are not reset by clearAll, so they stay unique for the life of this
        // instance.
        val n = GameNotification(nextId++, title, message, targetTab)
        set((listOf(n) + _notifications.value).take(MAX_KEPT))
        return n
    }

    /**
     * An unknown id leaves every entry as it was, though the list is still republished.
     */
    fun markAsRead(id: Long) = set(_notifications.value.map { if (it.id == id) it.copy(isRead = true) else it })

    fun markAllAsRead() = set(_notifications.value.map { it.copy(isRead = true) })

    fun clearAll() = set(emptyList())

    /**
     * The list is written before the count, so the count always describes the list just published.
     */
    private fun set(list: List<GameNotification>) {
        _notifications.value = list
        _unreadCount.value = list.count { !it.isRead }
    }

    companion object {
        private const val MAX_KEPT = 100
    }
}
