/*
 * Checks the notification centre's unread count, its clearing and its navigation. The test adds
 * two notifications straight to the engine's manager, one with a target tab and one without. It
 * then checks that reading each one lowers the unread count. Only the targeted one should call
 * onNavigateTo with its number. The clear button should leave the empty state.
 */
package com.dalroza.xiaozhang.ui.notification

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationScreenTest : ScreenTest() {
    @Test
    fun readingClearsUnreadAndATargetOpensItsTab() {
        newGame()
        val notifications = g.engine.notificationManager
        // Whatever the new game posted is removed first, so the unread count starts at exactly the
        // two added here.
        notifications.clearAll()
        notifications.add("家长请愿减负", "待你决定", 13)
        notifications.add("校园建设", "工程完工")
        val opened = mutableListOf<Int>()
        rule.setContent { NotificationScreen(onNavigateTo = { opened += it }, viewModel = NotificationViewModel(notifications)) }
        rule.onNodeWithText("消息中心（未读 2）").assertExists()

        rule.onNodeWithText("● 校园建设").performClick()
        rule.onNodeWithText("消息中心（未读 1）").assertExists()
        // Reading a notification that has no target marks it read but opens no tab.
        assertEquals(emptyList<Int>(), opened)

        rule.onNodeWithText("● 家长请愿减负").performClick()
        rule.onNodeWithText("消息中心（未读 0）").assertExists()
        // The third argument, 13, passed when the notification was added, is the number handed to
        // onNavigateTo.
        assertEquals(listOf(13), opened)

        rule.onNodeWithText("清空").performClick()
        rule.onNodeWithText("暂无消息").assertExists()
    }
}
