package com.dalroza.xiaozhang.ui.notification

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NotificationScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun readingClearsUnreadAndATargetOpensItsTab() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val notifications = g.engine.notificationManager
        notifications.clearAll()
        notifications.add("家长请愿减负", "待你决定", 13)
        notifications.add("校园建设", "工程完工")
        val opened = mutableListOf<Int>()
        rule.setContent { NotificationScreen(onNavigateTo = { opened += it }, viewModel = NotificationViewModel(notifications)) }
        rule.onNodeWithText("消息中心（未读 2）").assertExists()

        rule.onNodeWithText("● 校园建设").performClick()
        rule.onNodeWithText("消息中心（未读 1）").assertExists()
        assertEquals(emptyList<Int>(), opened)

        rule.onNodeWithText("● 家长请愿减负").performClick()
        rule.onNodeWithText("消息中心（未读 0）").assertExists()
        assertEquals(listOf(13), opened)

        rule.onNodeWithText("清空").performClick()
        rule.onNodeWithText("暂无消息").assertExists()
    }
}
