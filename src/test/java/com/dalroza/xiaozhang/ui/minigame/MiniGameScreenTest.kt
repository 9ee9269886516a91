/*
 * Runs the cultural-fest mini-game from start to end against a live engine and checks what it
 * passes back and what it leaves in the school. A December monthly update puts exactly one
 * seasonal activity on offer. The engine starts it before the screen opens. The UI is then driven
 * through choosing acts, confirming, starting and three performances. The result's type and score,
 * the cleared current activity, the history entry and a higher reputation all have to match the
 * fest state that the manager holds.
 */
package com.dalroza.xiaozhang.ui.minigame

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.domain.minigame.MiniGameResult
import com.dalroza.xiaozhang.domain.seasonal.ActivityType
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MiniGameScreenTest : ScreenTest() {
    @Test
    fun culturalFestIsPlayedToAResultThatTheSchoolReceives() {
        newGame()
        val seasonal = g.engine.seasonalActivityManager
        // December (month 12) is the month in which this test expects the cultural fest to be the
        // single available activity.
        seasonal.monthlyUpdate(2024, 12)
        // single() fails if the month offered zero or several activities, so the id is never
        // picked by chance.
        runBlocking { assertTrue(g.engine.startSeasonalActivity(seasonal.state.value.available.single().id)) }
        // The reputation is read before play, as the baseline for the rise checked at the end.
        val reputation = runBlocking { g.schools.getSchool()!!.reputation }
        var result: MiniGameResult? = null
        rule.setContent { MiniGameScreen(viewModel = MiniGameViewModel(g.engine), onFinished = { result = it }) }

        rule.onNodeWithText("2024年文化节").assertExists()
        // The first three acts are picked by the start of their label, up to the opening
        // full-width bracket, so the rest of each label does not matter.
        seasonal.culturalFest.value!!.availableActs.take(3).forEach { rule.onNodeWithText("${it.name}（", substring = true).performClick() }
        rule.onNodeWithText("选择 3-5 个节目（已选 3）").assertExists()
        rule.onNodeWithText("确定节目").performClick()
        rule.onNodeWithText("开始演出").performClick()
        // Three taps, one per chosen act.
        repeat(3) { rule.onNodeWithText("演出：", substring = true).performClick() }
        val fest = seasonal.culturalFest.value!!
        rule.onNodeWithText("${fest.resultMessage} 总分${fest.totalScore}/100").assertExists()
        rule.onNodeWithText("完成").performClick()
        // onFinished may be called after the click returns, so the test polls for it instead of
        // reading result at once.
        waitUntil { result != null }

        assertEquals(ActivityType.CULTURAL_FEST, result!!.activityType)
        // The 0–100 fest total is handed over unchanged as the float performance score.
        assertEquals(fest.totalScore.toFloat(), result!!.performanceScore)
        assertNull(seasonal.current.value)
        assertEquals(fest.resultMessage, seasonal.state.value.history.single().resultMessage)
        assertTrue(runBlocking { g.schools.getSchool()!!.reputation } > reputation)
    }
}
