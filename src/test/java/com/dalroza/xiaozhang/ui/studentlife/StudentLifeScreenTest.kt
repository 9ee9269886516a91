package com.dalroza.xiaozhang.ui.studentlife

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
@Config(application = Application::class, qualifiers = "w360dp-h640dp")
class StudentLifeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    /** Steps the clock so that a queued snackbar gets its turn. */
    private fun waitText(text: String) = rule.waitUntil(10_000) {
        rule.mainClock.advanceTimeBy(100)
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun upgradingALifeFacilityRaisesItsQualityRepairAndProgramsAnswer() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val vm = StudentLifeViewModel(g.engine.studentLifeManager, g.schools)
        rule.setContent { StudentLifeScreen(vm) }

        waitText("升级 ¥20万")
        rule.onAllNodesWithText("升级 ¥20万")[0].performClick()
        waitText("升级成功，花费 ¥20万")
        rule.onNodeWithText("品质 2/5 · 容量 200人 · 完好度 100%").assertExists()
        rule.onAllNodesWithText("维修")[0].performClick()
        waitText("无需维修")

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("营养餐计划"))
        rule.onAllNodesWithText("开设")[0].performClick()
        waitText("关闭")
    }
}
