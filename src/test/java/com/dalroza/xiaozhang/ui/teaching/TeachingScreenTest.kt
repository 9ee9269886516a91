package com.dalroza.xiaozhang.ui.teaching

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h2400dp")
class TeachingScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    @Test
    fun settingsShowTheirEffectsAndTheRatioStaysInRange() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        rule.setContent { TeachingScreen(viewModel = TeachingViewModel(g.engine.teachingManager, g.schools)) }

        rule.onNodeWithText("魔鬼：军事化管理，题海战术").performClick()
        rule.onNodeWithText("成绩系数 ×1.60").assertExists()
        rule.onNodeWithText("早自习").performClick()
        rule.onNodeWithText("成绩系数 ×1.66").assertExists()
        rule.onNodeWithText("月成本 每班1.05万 + 特殊项目0.0万").assertExists()
        rule.onAllNodesWithContentDescription("增加")[0].performClick()
        rule.onNodeWithText("理科 60% · 文科 40%").assertExists()
        rule.onNodeWithText("学科竞赛：0/5组").assertExists()
        assertEquals(TeachingIntensity.HELLISH, g.engine.teachingManager.config.value.intensity)
        val finance = g.engine.financialReportManager.state
        runBlocking { while (finance.value.expenseBreakdown.isEmpty()) g.engine.advanceDay() }
        assertEquals(1.05, finance.value.expenseBreakdown.getValue("教学"), 1e-6)

        repeat(4) { rule.onAllNodesWithContentDescription("增加")[0].performClick() }
        rule.onNodeWithText("理科 100% · 文科 0%").assertExists()
        rule.onAllNodesWithContentDescription("增加")[0].performClick()
        rule.onNodeWithText("理科比例须在0%-100%之间").assertExists()
    }
}
