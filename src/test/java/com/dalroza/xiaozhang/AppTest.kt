/*
 * Drives the real app in Robolectric through its UI, finding nodes by text and content
 * description. It checks results in two places: the running GameEngine taken from the activity,
 * and the stored school row read through a second repository that AppModule builds on the app's
 * database. Each test starts a new game through startNewGame, which leaves the clock paused.
 */
package com.dalroza.xiaozhang

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.lifecycle.Lifecycle
import com.dalroza.xiaozhang.di.AppModule
import com.dalroza.xiaozhang.domain.model.FacilityType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The app as a player runs it: SchoolTycoonApplication, the Hilt graph, MainActivity and its screens. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val engine get() = rule.activity.gameEngine
    /**
     * Created on first use; closeDb also touches it, so every test opens this handle and closes it
     * afterwards.
     */
    private val db by lazy { AppModule.provideDatabase(rule.activity.applicationContext) }
    private val schools by lazy {
        AppModule.provideSchoolRepository(AppModule.provideSchoolDao(db), AppModule.provideSettingsDataStore(rule.activity.applicationContext))
    }

    @After
    fun closeDb() = db.close()

    /**
     * Matches substrings, and fails the test after 10 seconds without a match.
     */
    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Checks that the start button stays disabled until both fields are filled. It then waits for
     * the main screen and pauses, so the clock cannot change values under the assertions.
     */
    private fun startNewGame() {
        rule.onNodeWithText("新游戏").performClick()
        rule.onNodeWithText("开始游戏").assertIsNotEnabled()
        rule.onNodeWithText("学校名称").performTextInput("实验中学")
        rule.onNodeWithText("开始游戏").assertIsNotEnabled()
        rule.onNodeWithText("你的名字").performTextInput("李")
        rule.onNodeWithText("开始游戏").assertIsEnabled().performClick()
        waitFor("在校学生")
        rule.onNodeWithContentDescription("暂停").performClick()
    }

    @Test
    fun newGameTabsAndTheClockControls() {
        rule.onNodeWithText("新游戏").assertExists()
        startNewGame()
        rule.onAllNodesWithText("实验中学")[0].assertExists()
        assertTrue(engine.isPaused.value)

        // With the test clock stopped, advancing 100 ms leaves the tab transition halfway, so the
        // old tab's text is still present.
        rule.mainClock.autoAdvance = false
        rule.onNodeWithText("研究").performClick()
        rule.mainClock.advanceTimeBy(100)
        rule.onAllNodesWithText("在校学生", substring = true)[0].assertExists() // the old tab slides out
        rule.mainClock.autoAdvance = true
        waitFor("教学研究")
        rule.onNodeWithContentDescription("继续").performClick()
        assertFalse(engine.isPaused.value)
        rule.onNodeWithText("2x").performClick()
        assertEquals(2f, engine.gameSpeed.value)
        // This speed arrives asynchronously, so the test polls for it; afterwards the button label
        // loses its mark.
        rule.onNodeWithText("4x🎬").performClick()
        rule.waitUntil(15_000) { engine.gameSpeed.value == 4f }
        rule.onNodeWithText("4x").assertExists()
        // Writing 0 as the stored expiry makes the boost expired. Idling the main looper on each
        // poll lets pending main-thread work run, after which the speed falls back to 2.
        rule.activity.getSharedPreferences("speed_boost", 0).edit().putLong("expires_at", 0L).commit()
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); engine.gameSpeed.value == 2f }
        rule.onNodeWithText("4x🎬").assertExists()
    }

    @Test
    fun saveFromSettingsPlayOnAndLoadBack() {
        startNewGame()
        // Row read before saving; the checks after loading expect the save to have written this
        // date and cash.
        val saved = runBlocking { schools.getSchool()!! }
        rule.onNodeWithContentDescription("设置").performClick()
        rule.onAllNodesWithText("保存")[0].performClick()
        waitFor("保存成功！")
        rule.onNodeWithText("关闭").performClick()
        // Advancing 35 days moves the date away from the saved one, so the later date check proves
        // that the load took effect.
        runBlocking { repeat(35) { engine.advanceDay() } }
        waitFor("2024年10月")

        rule.onNodeWithContentDescription("设置").performClick()
        rule.onNodeWithText("读取").performClick()
        rule.onNodeWithText("确定").performClick()
        waitFor("${saved.currentYear}年${saved.currentMonth}月${saved.currentDay}日")
        // Loading closes the settings dialog, so the test waits until no close button is left.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("关闭").fetchSemanticsNodes().isEmpty() } // the load closes the dialog
        rule.onNodeWithText("💰 ${"%.1f".format(saved.cash)}万").assertExists()
        rule.onNodeWithContentDescription("设置").performClick()
        rule.onNodeWithText("关闭").assertExists()
    }

    @Test
    fun leavingTheAppWritesTheGameState() {
        startNewGame()
        runBlocking { engine.buyFacility(FacilityType.entries.first()) }
        // Moving the activity back to CREATED stops it. The poll then waits until the stored
        // facilitiesJson names the bought facility.
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); runBlocking { schools.getSchool()!!.facilitiesJson }.contains(FacilityType.entries.first().name) }
    }

    @Test
    fun aBankruptSchoolEndsTheGameUntilTheBailout() {
        startNewGame()
        runBlocking {
            // Deducting the current cash plus 10 leaves it at -10; for example, 100 becomes -10.
            // check then detects the bankruptcy, and the bailout button returns to the main
            // screen.
            schools.deductCash(schools.getSchool()!!.cash + 10)
            engine.gameOverDetector.check()
        }
        waitFor("学校破产")
        rule.onNodeWithText("申请紧急资金救助").performClick()
        waitFor("在校学生")
    }
}
