/*
 * Checks unlocking a teaching method on the research screen. The first unlock takes its price from
 * the school's 200 and adds the method's bonus text. After most of the cash is taken away, the
 * next method is refused with a message naming it.
 */
package com.dalroza.xiaozhang.ui.research

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test

class ResearchScreenTest : ScreenTest() {
    @Test
    fun unlockingAMethodPaysAndAddsItsBonusButIsRefusedWithoutCash() {
        newGame()
        val vm = ResearchViewModel(g.research, g.schools, g.audio)
        rule.setContent { ResearchScreen(vm) }

        // The unlock button shows only after the view model has loaded, so the test waits for it.
        waitForText("解锁 ¥10万")
        rule.onNodeWithText("解锁 ¥10万").performClick()
        waitForText("已解锁启发式教学")
        // 200 − 10 = 190.0. The count becomes 1 of 6 methods.
        waitForText("已解锁 1/6 · 资金 190.0万")
        rule.onNodeWithText("教学质量 +5% · 招生 +2%").assertExists()

        // 190 − 180 leaves 10, less than the 15 the next method costs.
        runBlocking { g.schools.deductCash(180.0) }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("解锁 ¥15万"))
        rule.onNodeWithText("解锁 ¥15万").performClick()
        waitForText("资金不足，无法解锁小组合作学习")
    }
}
