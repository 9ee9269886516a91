/*
 * Checks the student-life screen. Upgrading the first facility charges 20 and raises its quality.
 * A repair at full condition is refused. Opening a program makes its close option appear. Messages
 * come as queued snackbars, so each wait steps the paused clock until the text shows up.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h640dp")
class StudentLifeScreenTest : ScreenTest() {
    /** Steps the clock so that a queued snackbar gets its turn. */
    private fun waitText(text: String) = rule.waitUntil(10_000) {
        rule.mainClock.advanceTimeBy(100)
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun upgradingALifeFacilityRaisesItsQualityRepairAndProgramsAnswer() {
        newGame()
        val vm = StudentLifeViewModel(g.engine.studentLifeManager, g.schools)
        rule.setContent { StudentLifeScreen(vm) }

        waitText("升级 ¥20万")
        rule.onAllNodesWithText("升级 ¥20万")[0].performClick()
        waitText("升级成功，花费 ¥20万")
        // After one upgrade the facility shows quality 2 of 5 at 100% condition.
        rule.onNodeWithText("品质 2/5 · 容量 200人 · 完好度 100%").assertExists()
        rule.onAllNodesWithText("维修")[0].performClick()
        // Condition is already at 100%, so the repair is refused with a message.
        waitText("无需维修")

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("营养餐计划"))
        // [0] opens the first program listed.
        rule.onAllNodesWithText("开设")[0].performClick()
        // Once the program is open, its button shows the close label instead.
        waitText("关闭")
    }
}
