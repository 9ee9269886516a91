package com.dalroza.xiaozhang.ui.minigame

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import com.dalroza.xiaozhang.domain.minigame.MiniGameResult
import com.dalroza.xiaozhang.domain.seasonal.ActivityType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class MiniGameScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun close() = g.close()

    @Test
    fun culturalFestIsPlayedToAResultThatTheSchoolReceives() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val seasonal = g.engine.seasonalActivityManager
        seasonal.monthlyUpdate(2024, 12)
        runBlocking { assertTrue(g.engine.startSeasonalActivity(seasonal.state.value.available.single().id)) }
        val reputation = runBlocking { g.schools.getSchool()!!.reputation }
        var result: MiniGameResult? = null
        rule.setContent { MiniGameScreen(viewModel = MiniGameViewModel(g.engine), onFinished = { result = it }) }

        rule.onNodeWithText("2024年文化节").assertExists()
        seasonal.culturalFest.value!!.availableActs.take(3).forEach { rule.onNodeWithText("${it.name}（", substring = true).performClick() }
        rule.onNodeWithText("选择 3-5 个节目（已选 3）").assertExists()
        rule.onNodeWithText("确定节目").performClick()
        rule.onNodeWithText("开始演出").performClick()
        repeat(3) { rule.onNodeWithText("演出：", substring = true).performClick() }
        val fest = seasonal.culturalFest.value!!
        rule.onNodeWithText("${fest.resultMessage} 总分${fest.totalScore}/100").assertExists()
        rule.onNodeWithText("完成").performClick()
        rule.waitUntil(5000) { ShadowLooper.idleMainLooper(); result != null }

        assertEquals(ActivityType.CULTURAL_FEST, result!!.activityType)
        assertEquals(fest.totalScore.toFloat(), result!!.performanceScore)
        assertNull(seasonal.current.value)
        assertEquals(fest.resultMessage, seasonal.state.value.history.single().resultMessage)
        assertTrue(runBlocking { g.schools.getSchool()!!.reputation } > reputation)
    }
}
