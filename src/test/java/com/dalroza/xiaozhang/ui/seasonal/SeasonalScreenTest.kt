package com.dalroza.xiaozhang.ui.seasonal

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import com.dalroza.xiaozhang.domain.seasonal.ActivityType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class SeasonalScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    private fun waitFor(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun startingAnActivityChargesItAndStartsItsMiniGameWhileASecondIsRefused() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val seasonal = g.engine.seasonalActivityManager
        seasonal.monthlyUpdate(2024, 10)
        val cash = runBlocking { g.schools.getSchool()!!.cash }
        rule.setContent { SeasonalScreen(viewModel = SeasonalViewModel(g.engine)) }

        rule.onNodeWithText("当前季节：秋季").assertExists()
        rule.onNodeWithText("2024年运动会").assertExists()
        rule.onNodeWithText("举办").performClick()
        waitFor("进行中")
        assertEquals(ActivityType.SPORTS_MEET, seasonal.current.value?.type)
        rule.waitUntil(5000) { ShadowLooper.idleMainLooper(); runBlocking { g.schools.getSchool()!!.cash } == cash - ActivityType.SPORTS_MEET.cost }

        seasonal.monthlyUpdate(2024, 12)
        rule.onNodeWithText("当前季节：冬季").assertExists()
        rule.onNodeWithText("举办").performClick()
        waitFor("无法举办：已有活动进行中或资金不足")
        assertEquals(ActivityType.SPORTS_MEET, seasonal.current.value?.type)
    }
}
