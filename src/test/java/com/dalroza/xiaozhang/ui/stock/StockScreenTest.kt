package com.dalroza.xiaozhang.ui.stock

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
class StockScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    private fun waitText(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun buyingAndSellingSharesMovesCashAndHoldingsUnlessCashOrSharesAreShort() {
        runBlocking {
            g.engine.newGame("实验中学", "李")
            g.stocks.recordDailyPrice(g.schools.getSchool()!!.id, 1)
        }
        val vm = StockViewModel(g.stocks, g.schools, g.students, g.engine, g.gameOverDetector, g.audio)
        rule.setContent { StockScreen(vm) }

        rule.waitUntil(5_000) { vm.stocks.value.isNotEmpty() }
        val list = rule.onNode(hasScrollAction())
        fun click(text: String) {
            list.performScrollToNode(hasText(text))
            rule.onNodeWithText(text).performClick()
            list.performScrollToIndex(0)
        }
        click("新东方教育")
        click("买入")
        waitText("新东方教育 1股")
        waitText("资金 155.0万 · 持仓市值 45.0万")
        rule.onNodeWithText("均价 45.00 · 市值 45.00万").assertExists()
        list.performScrollToNode(hasText("近1日走势"))

        click("卖出")
        waitText("我的持仓 (0)")
        click("卖出")
        waitText("持股不足，无法卖出新东方教育")

        runBlocking { g.schools.deductCash(170.0) }
        click("买入")
        waitText("资金不足，无法买入新东方教育")
    }
}
