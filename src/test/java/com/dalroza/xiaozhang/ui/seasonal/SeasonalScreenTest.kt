/*
 * Checks starting seasonal activities from the seasonal screen. October brings autumn and a sports
 * meet. Starting it makes it the current activity and takes its cost from the school's cash. After
 * moving to December, a second start is refused and the sports meet stays current.
 */
package com.dalroza.xiaozhang.ui.seasonal

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.domain.seasonal.ActivityType
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SeasonalScreenTest : ScreenTest() {
    @Test
    fun startingAnActivityChargesItAndStartsItsMiniGameWhileASecondIsRefused() {
        newGame()
        val seasonal = g.engine.seasonalActivityManager
        // October, month 10, is the autumn month in which the sports meet is offered.
        seasonal.monthlyUpdate(2024, 10)
        // Cash is read before the start, so the deduction can be checked against the activity's
        // own cost.
        val cash = runBlocking { g.schools.getSchool()!!.cash }
        rule.setContent { SeasonalScreen(viewModel = SeasonalViewModel(g.engine)) }

        rule.onNodeWithText("当前季节：秋季").assertExists()
        rule.onNodeWithText("2024年运动会").assertExists()
        rule.onNodeWithText("举办").performClick()
        waitForText("进行中", substring = true)
        assertEquals(ActivityType.SPORTS_MEET, seasonal.current.value?.type)
        // The charge is written asynchronously, so the test polls until cash falls by exactly
        // ActivityType.SPORTS_MEET.cost.
        waitUntil { runBlocking { g.schools.getSchool()!!.cash } == cash - ActivityType.SPORTS_MEET.cost }

        // Only the season moves forward. The running sports meet is not ended by this update.
        seasonal.monthlyUpdate(2024, 12)
        rule.onNodeWithText("当前季节：冬季").assertExists()
        rule.onNodeWithText("举办").performClick()
        waitForText("无法举办：已有活动进行中或资金不足", substring = true)
        assertEquals(ActivityType.SPORTS_MEET, seasonal.current.value?.type)
    }
}
