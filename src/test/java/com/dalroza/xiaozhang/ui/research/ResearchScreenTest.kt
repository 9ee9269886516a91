package com.dalroza.xiaozhang.ui.research

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
class ResearchScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    private fun waitText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun unlockingAMethodPaysAndAddsItsBonusButIsRefusedWithoutCash() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val vm = ResearchViewModel(g.research, g.schools, g.audio)
        rule.setContent { ResearchScreen(vm) }

        waitText("解锁 ¥10万")
        rule.onNodeWithText("解锁 ¥10万").performClick()
        waitText("已解锁启发式教学")
        waitText("已解锁 1/6 · 资金 190.0万")
        rule.onNodeWithText("教学质量 +5% · 招生 +2%").assertExists()

        runBlocking { g.schools.deductCash(180.0) }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("解锁 ¥15万"))
        rule.onNodeWithText("解锁 ¥15万").performClick()
        waitText("资金不足，无法解锁小组合作学习")
    }
}
