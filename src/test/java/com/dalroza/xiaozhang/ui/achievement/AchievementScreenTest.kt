/*
 * Checks that the achievement screen shows how many of the 7 achievements are unlocked and how far
 * a milestone has got, updating after the managers change outside the screen.
 */
package com.dalroza.xiaozhang.ui.achievement

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test

class AchievementScreenTest : ScreenTest() {
    @Test
    fun showsUnlockStateAndMilestoneProgress() {
        newGame()
        val vm = AchievementViewModel(g.engine.achievementManager, g.engine.milestoneManager)
        rule.setContent { AchievementScreen(viewModel = vm) }
        // A new game starts with none of the 7 unlocked.
        rule.onNodeWithText("成就（0/7）").assertExists()
        runBlocking {
            // Running the check and the milestone update unlocks one achievement, and the screen
            // picks it up from the managers' state.
            g.engine.achievementManager.check(40, 3, 200.0, 100)
            g.engine.milestoneManager.update(g.schools.getSchool()!!.id)
        }
        rule.onNodeWithText("成就（1/7）").assertExists()
        // The list composes only what is on screen, so lower rows must be scrolled into view
        // before they can be asserted.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("小有积蓄"))
        rule.onNodeWithText("已解锁", substring = true).assertExists()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("百人学堂"))
        rule.onNodeWithText("40/100").assertExists()
    }
}
