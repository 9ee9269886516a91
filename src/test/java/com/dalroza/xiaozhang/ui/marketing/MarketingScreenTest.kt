package com.dalroza.xiaozhang.ui.marketing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MarketingScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    private fun waitText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCampaignStartsStopsAndIsRemovedAndShortCashRefusesIt() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val vm = MarketingViewModel(g.schools, g.engine)
        rule.setContent { MarketingScreen(vm) }

        rule.onNodeWithText("10万").performClick()
        rule.onNodeWithText("开始推广").performClick()
        waitText("进行中 (1)")
        rule.onNodeWithText("进行中 1 项 · 月支出 10.0万").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("停止"))
        rule.onNodeWithText("停止").performClick()
        waitText("已结束 (1)")
        rule.onNodeWithText("进行中 0 项 · 月支出 0.0万").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("移除"))
        rule.onNodeWithText("移除").performClick()
        waitText("已结束 (0)")

        runBlocking { g.schools.deductCash(195.0) }
        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        rule.onNodeWithText("开始推广").performClick()
        waitText("资金不足，无法开始推广")
    }
}
