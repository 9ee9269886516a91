/*
 * Checks that the teaching settings screen shows how each choice changes the score factor, monthly
 * cost and science/arts split, and that the choice reaches both the engine config and the finance
 * report. The test runs a fixed sequence of clicks against a TeachingViewModel built on the
 * engine's teaching manager, then advances the game until expenses appear.
 */
package com.dalroza.xiaozhang.ui.teaching

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A tall screen lets all controls be found without scrolling.
 */
@Config(qualifiers = "w400dp-h2400dp")
class TeachingScreenTest : ScreenTest() {
    @Test
    fun settingsShowTheirEffectsAndTheRatioStaysInRange() {
        newGame()
        rule.setContent { TeachingScreen(viewModel = TeachingViewModel(g.engine.teachingManager, g.schools)) }

        rule.onNodeWithText("魔鬼：军事化管理，题海战术").performClick()
        rule.onNodeWithText("成绩系数 ×1.60").assertExists()
        rule.onNodeWithText("早自习").performClick()
        // Adding early study raises the factor from ×1.60 to ×1.66.
        rule.onNodeWithText("成绩系数 ×1.66").assertExists()
        rule.onNodeWithText("月成本 每班1.05万 + 特殊项目0.0万").assertExists()
        // The first "增加" (increase) button raises the science share. One click moves it to 60%.
        rule.onAllNodesWithContentDescription("增加")[0].performClick()
        rule.onNodeWithText("理科 60% · 文科 40%").assertExists()
        rule.onNodeWithText("学科竞赛：0/5组").assertExists()
        assertEquals(TeachingIntensity.HELLISH, g.engine.teachingManager.config.value.intensity)
        val finance = g.engine.financialReportManager.state
        // Advances day by day until the first expense breakdown exists, so the teaching cost can
        // be compared with the shown 1.05.
        runBlocking { while (finance.value.expenseBreakdown.isEmpty()) g.engine.advanceDay() }
        assertEquals(1.05, finance.value.expenseBreakdown.getValue("教学"), 1e-6)

        // Four more 10% steps take 60% to 100%. One more step should be refused with the range
        // message.
        repeat(4) { rule.onAllNodesWithContentDescription("增加")[0].performClick() }
        rule.onNodeWithText("理科 100% · 文科 0%").assertExists()
        rule.onAllNodesWithContentDescription("增加")[0].performClick()
        rule.onNodeWithText("理科比例须在0%-100%之间").assertExists()
    }
}
