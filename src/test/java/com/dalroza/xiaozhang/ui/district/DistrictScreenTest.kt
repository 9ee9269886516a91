package com.dalroza.xiaozhang.ui.district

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
class DistrictScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    private fun waitText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aZoneIsBuiltThroughItsPhasesAndAnUnaffordableLevelIsRefused() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val m = g.engine.campusExpansionManager
        val vm = DistrictViewModel(g.courses, g.schools, g.teachers, g.students, m, g.engine.teachingManager, g.engine)
        rule.setContent { DistrictScreen(vm) }

        waitText("单校区 · 功能区 0/5 · 容量 0人")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("建设 ¥50万"))
        rule.onNodeWithText("建设 ¥50万").performClick()
        waitText("教学楼开工")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("加速施工"))
        rule.onNodeWithText("🏫 教学楼 · 规划设计").assertExists()
        rule.onNodeWithText("加速施工").performClick()
        waitText("🏫 教学楼 · 地基施工")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("开工建设：教学楼开工，预计6个月"))

        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        rule.onNodeWithText("升级为扩展校区 ¥200万").performClick()
        waitText("资金不足，无法升级校区")
    }
}
