/*
 * Checks the parent-satisfaction screen against a restored manager state. That state holds two
 * complaints and one scheduled meeting, with satisfaction at 50. Handling a complaint and holding
 * the meeting each raise satisfaction and take cash from the school. The label moves from one
 * reputation band to the next. After most of the cash is removed, the dearer complaint is refused
 * and stays in the list.
 */
package com.dalroza.xiaozhang.ui.parent

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h4000dp")
class ParentScreenTest : ScreenTest() {
    @Test
    fun handlingAComplaintAndHoldingAMeetingRaiseSatisfactionAndCostCash() {
        newGame()
        // The state is restored from JSON so the complaints, costs and ids are fixed, not random.
        // nextId 4 follows the largest id used, 3.
        g.engine.parentSatisfactionManager.restore(
            """{"satisfaction":50,"complaints":[{"id":1,"parentName":"王女士","content":"食堂饭菜质量差","severity":2,"handlingCost":4.0},
            {"id":2,"parentName":"李先生","content":"老师体罚学生","severity":3,"handlingCost":6.0}],
            "scheduledMeetings":[{"id":3,"title":"第1次家长会","cost":3.0}],"nextId":4}"""
        )
        rule.setContent { ParentScreen(viewModel = ParentViewModel(g.engine.parentSatisfactionManager, g.schools)) }
        rule.onNodeWithText("家长满意度 50").assertExists()
        rule.onNodeWithText("口碑一般").assertExists()

        rule.onNodeWithText("处理 (4.0万)").performClick()
        waitForText("已妥善处理王女士的投诉", substring = true)
        // Handling the first complaint (severity 2) takes satisfaction from 50 to 54.
        rule.onNodeWithText("家长满意度 54").assertExists()
        rule.onNodeWithText("召开").performClick()
        waitForText("家长满意度 +6", substring = true)
        // The meeting adds 6, so 54 becomes 60, which is enough to change the band label checked
        // next.
        rule.onNodeWithText("家长满意度 60").assertExists()
        rule.onNodeWithText("口碑良好").assertExists()
        // 200 starting cash − 4.0 for the complaint − 3.0 for the meeting = 193.0. The write is
        // asynchronous, so the test polls.
        waitUntil { runBlocking { g.schools.getSchool()!!.cash } == 193.0 }

        // 193 − 190 leaves 3.0, less than the 6.0 the second complaint costs.
        runBlocking { g.schools.deductCash(190.0) }
        rule.onNodeWithText("处理 (6.0万)").performClick()
        waitForText("资金不足，无法处理投诉", substring = true)
        // A refused complaint is not removed.
        rule.onNodeWithText("老师体罚学生").assertExists()
    }
}
