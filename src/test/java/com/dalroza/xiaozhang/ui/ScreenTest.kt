package com.dalroza.xiaozhang.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A screen under test: its compose rule, a fresh graph closed after each test, and shared helpers. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
abstract class ScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    protected val g = TestGraph()

    @After
    fun closeGraph() = g.close()

    protected fun newGame() = runBlocking { g.engine.newGame("实验中学", "李") }

    /** A teacher whose name no other teacher shares, so the name finds one node. */
    protected fun uniqueTeacher() = g.engine.teacherDevelopmentManager.state.value.profiles.map { it.teacherName }
        .groupingBy { it }.eachCount().entries.first { it.value == 1 }.key

    /** Waits for [condition], running the main looper (where view-model coroutines resume) before each check. */
    protected fun waitUntil(condition: () -> Boolean) = rule.waitUntil(15_000) { ShadowLooper.idleMainLooper(); condition() }

    protected fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }
}
