/*
 * Checks NotificationManager's list and unread count. add puts new items first, markAsRead and
 * markAllAsRead lower the count, and clearAll empties both.
 */
package com.dalroza.xiaozhang.domain.notification

import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationManagerTest {

    @Test
    fun unreadCountFollowsAddReadAndClear() {
        val m = NotificationManager()
        // add returns the new notification, whose id markAsRead needs later, and it stores
        // targetTab.
        val a = m.add("教育局检查", "结果：良好", targetTab = 28)
        m.add("新投诉", "家长投诉")
        assertEquals(listOf("新投诉", "教育局检查"), m.notifications.value.map { it.title })
        assertEquals(28, m.notifications.value.last().targetTab)
        assertEquals(2, m.unreadCount.value)
        m.markAsRead(a.id)
        assertEquals(1, m.unreadCount.value)
        m.markAllAsRead()
        assertEquals(0, m.unreadCount.value)
        m.add("x", "y")
        m.clearAll()
        assertEquals(0, m.unreadCount.value + m.notifications.value.size)
    }
}
