package com.dalroza.xiaozhang.ui.parent

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h4000dp")
class ParentScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    private fun await(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun handlingAComplaintAndHoldingAMeetingRaiseSatisfactionAndCostCash() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        g.engine.parentSatisfactionManager.restore(
            """{"satisfaction":50,"complaints":[{"id":1,"parentName":"王女士","content":"食堂饭菜质量差","severity":2,"handlingCost":4.0},
            {"id":2,"parentName":"李先生","content":"老师体罚学生","severity":3,"handlingCost":6.0}],
            "scheduledMeetings":[{"id":3,"title":"第1次家长会","cost":3.0}],"nextId":4}"""
        )
        rule.setContent { ParentScreen(viewModel = ParentViewModel(g.engine.parentSatisfactionManager, g.schools)) }
        rule.onNodeWithText("家长满意度 50").assertExists()
        rule.onNodeWithText("口碑一般").assertExists()

        rule.onNodeWithText("处理 (4.0万)").performClick()
        await("已妥善处理王女士的投诉")
        rule.onNodeWithText("家长满意度 54").assertExists()
        rule.onNodeWithText("召开").performClick()
        await("家长满意度 +6")
        rule.onNodeWithText("家长满意度 60").assertExists()
        rule.onNodeWithText("口碑良好").assertExists()
        rule.waitUntil(5000) { runBlocking { g.schools.getSchool()!!.cash } == 193.0 }

        runBlocking { g.schools.deductCash(190.0) }
        rule.onNodeWithText("处理 (6.0万)").performClick()
        await("资金不足，无法处理投诉")
        rule.onNodeWithText("老师体罚学生").assertExists()
    }
}
