package com.dalroza.xiaozhang.ui.reputation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import com.dalroza.xiaozhang.domain.reputation.ReputationDimension
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ReputationScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun showsDimensionsStrengthsAndRecentChanges() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val reputation = g.engine.reputationManager
        rule.setContent { ReputationScreen(viewModel = ReputationViewModel(reputation)) }
        rule.onNodeWithText("优势").assertDoesNotExist()
        rule.runOnIdle {
            reputation.addContribution(ReputationDimension.SPORTS, 60f, "运动会夺冠")
            reputation.addContribution(ReputationDimension.ARTS, 10f, "艺术节")
        }
        rule.onNodeWithText("Lv.2/100　声望 60.0　势头 +0.0").assertExists()
        rule.onNodeWithText("优势").assertExists()
        rule.onNodeWithText("短板").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("⚽ 运动会夺冠"))
        rule.onNodeWithText("+60.0").assertExists()
    }
}
