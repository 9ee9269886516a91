package com.dalroza.xiaozhang.ui.achievement

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AchievementScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()

    @After
    fun tearDown() = g.close()

    @Test
    fun showsUnlockStateAndMilestoneProgress() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val vm = AchievementViewModel(g.engine.achievementManager, g.engine.milestoneManager)
        rule.setContent { AchievementScreen(viewModel = vm) }
        rule.onNodeWithText("成就（0/7）").assertExists()
        runBlocking {
            g.engine.achievementManager.check(40, 3, 200.0, 100)
            g.engine.milestoneManager.update(g.schools.getSchool()!!.id)
        }
        rule.onNodeWithText("成就（1/7）").assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("小有积蓄"))
        rule.onNodeWithText("已解锁", substring = true).assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("百人学堂"))
        rule.onNodeWithText("40/100").assertExists()
    }
}
