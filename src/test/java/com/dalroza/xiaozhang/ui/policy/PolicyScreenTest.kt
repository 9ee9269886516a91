package com.dalroza.xiaozhang.ui.policy

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h4000dp")
class PolicyScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    @Test
    fun choosingATuitionLevelShowsItsEffectsAndResetRestoresTheDefaults() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        rule.setContent { PolicyScreen(viewModel = PolicyViewModel(g.engine.schoolPolicyManager, g.engine)) }

        rule.onNodeWithText("高端学费").performClick().assertIsSelected()
        rule.onNodeWithText("×1.30").assertExists()
        rule.onNodeWithText("×0.85").assertExists()

        rule.onNodeWithText("恢复默认").performClick()
        rule.onNodeWithText("标准学费").assertIsSelected()
        rule.onNodeWithText("×1.30").assertDoesNotExist()
    }
}
