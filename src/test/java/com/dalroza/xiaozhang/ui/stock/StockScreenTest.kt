/*
 * Checks the stock screen's buy and sell paths. A price for day 1 is recorded before the screen
 * opens, so there is a quote to trade at. Buying one share moves cash into holdings, and a day's
 * advance adds a second history point. Selling empties the holdings, a second sell is refused for
 * lack of shares, and a buy is refused once cash is cut.
 */
package com.dalroza.xiaozhang.ui.stock

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StockScreenTest : ScreenTest() {
    @Test
    fun buyingAndSellingSharesMovesCashAndHoldingsUnlessCashOrSharesAreShort() {
        // newGame is called directly here, not through the helper, so the first daily price can be
        // recorded right after it.
        runBlocking {
            g.engine.newGame("实验中学", "李")
            g.stocks.recordDailyPrice(g.schools.getSchool()!!.id, 1)
        }
        val vm = StockViewModel(g.stocks, g.schools, g.students, g.engine, g.gameOverDetector, g.audio)
        rule.setContent { StockScreen(vm) }

        waitUntil { vm.stocks.value.isNotEmpty() }
        val list = rule.onNode(hasScrollAction())
        // Scrolls the list to a control, clicks it, then scrolls back to the top. Each lookup then
        // starts from the same place.
        fun click(text: String) {
            list.performScrollToNode(hasText(text))
            rule.onNodeWithText(text).performClick()
            list.performScrollToIndex(0)
        }
        click("新东方教育")
        click("买入")
        waitForText("新东方教育 1股")
        // One share at 45.0: 200 − 45 = 155.0 in cash and 45.0 in holdings.
        waitForText("资金 155.0万 · 持仓市值 45.0万")
        rule.onNodeWithText("均价 45.00 · 市值 45.00万").assertExists()
        list.performScrollToNode(hasText("近1日走势"))
        runBlocking { g.engine.advanceDay() }
        // Advancing the day adds a new price point. The test waits for it, then checks it is day
        // 2, not a later day.
        waitUntil { vm.priceHistory.value.last().day > 1 }
        assertEquals(2, vm.priceHistory.value.last().day)

        click("卖出")
        waitForText("我的持仓 (0)")
        click("卖出")
        // With no shares held, a sell is refused and nothing changes.
        waitForText("持股不足，无法卖出新东方教育")

        // The test relies on the cash left after this deduction being below the share price.
        runBlocking { g.schools.deductCash(170.0) }
        click("买入")
        waitForText("资金不足，无法买入新东方教育")
    }
}
