/*
 * Checks that a marketing campaign starts, stops, is removed, and that starting one is refused
 * when cash is short.
 */
package com.dalroza.xiaozhang.ui.marketing

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test

class MarketingScreenTest : ScreenTest() {
    @Test
    fun aCampaignStartsStopsAndIsRemovedAndShortCashRefusesIt() {
        newGame()
        val vm = MarketingViewModel(g.schools, g.engine)
        rule.setContent { MarketingScreen(vm) }

        // Picks the 10 tier, so the running campaign adds 10 a month.
        rule.onNodeWithText("10万").performClick()
        rule.onNodeWithText("开始推广").performClick()
        waitForText("进行中 (1)")
        rule.onNodeWithText("进行中 1 项 · 月支出 10.0万").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("停止"))
        // Stopping moves the campaign to the ended list and monthly spending drops to 0.
        rule.onNodeWithText("停止").performClick()
        waitForText("已结束 (1)")
        rule.onNodeWithText("进行中 0 项 · 月支出 0.0万").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("移除"))
        // Removing deletes the ended campaign, so the ended count is 0.
        rule.onNodeWithText("移除").performClick()
        waitForText("已结束 (0)")

        // A new game's 200 minus 195 leaves 5, which is below the 10 tier, so starting is refused.
        runBlocking { g.schools.deductCash(195.0) }
        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        rule.onNodeWithText("开始推广").performClick()
        waitForText("资金不足，无法开始推广")
    }
}
