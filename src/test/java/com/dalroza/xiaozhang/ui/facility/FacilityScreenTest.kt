/*
 * Checks the facility screen through buying a standard classroom, seeing its count, upkeep and
 * bonus, upgrading it, and refusing an upgrade and a purchase that cash cannot cover.
 */
package com.dalroza.xiaozhang.ui.facility

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test

class FacilityScreenTest : ScreenTest() {
    @Test
    fun buyingAndUpgradingAFacilityShowsItAndItsBonusAndShortCashRefuses() {
        newGame()
        val vm = FacilityViewModel(g.schools, g.audio, g.engine)
        rule.setContent { FacilityScreen(vm) }

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("20万"))
        // Buying the classroom for 20 leaves 180 in cash, with 0.5 a month in upkeep and a 2%
        // teaching bonus.
        rule.onNodeWithText("20万").performClick()
        waitForText("已购买标准教室")
        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        waitForText("已有 1 个 · 月维护 0.5万 · 资金 180.0万")
        rule.onNodeWithText("教学质量 +2%").assertExists()
        // The first upgrade costs 10 and the next costs 20.
        rule.onNodeWithText("升级 ¥10.0万").performClick()
        waitForText("标准教室 Lv.2")

        // 180 − 10 − 170 leaves 0, so the 20 upgrade is refused.
        runBlocking { g.schools.deductCash(170.0) }
        rule.onNodeWithText("升级 ¥20.0万").performClick()
        waitForText("资金不足，无法升级标准教室")
        // Waits for the view model's cash to fall below 40 before checking that the 40 purchase is
        // disabled.
        waitUntil { vm.uiState.value.cash < 40 }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("40万"))
        rule.onNodeWithText("40万").assertIsNotEnabled()
    }
}
