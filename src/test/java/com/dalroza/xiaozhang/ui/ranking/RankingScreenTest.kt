/*
 * Checks the ranking screen. The first test covers the player's rank, the gap to the school above,
 * a rival's detail dialog and the move to first place after a large reputation gain. The second
 * test pauses the Compose clock to catch a row while it is still entering, then checks that it has
 * moved up a second later. One view model is shared by both tests and cancelled after each.
 */
package com.dalroza.xiaozhang.ui.ranking

import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test

class RankingScreenTest : ScreenTest() {
    /**
     * Created outside a ViewModelStore, so tearDown cancels its scope itself.
     */
    private val vm = RankingViewModel(g.schools, g.students, g.engine.competitorEngine, g.research)

    @After
    fun tearDown() = vm.viewModelScope.cancel()

    @Test
    fun showsRankAndEdgeAndOpensARivalsDetails() {
        newGame()
        rule.setContent { RankingScreen(viewModel = vm) }
        // The rank texts depend on the loaded student count, so the test waits until all 40 are
        // counted.
        waitUntil { vm.competitiveEdge.value.studentCount == 40 }
        rule.onNodeWithText("当前排名：第 6 / 6 名").assertExists()
        // A new school ranks last of six, 100 reputation behind the next school up.
        rule.onNodeWithText("距上一名「致远培训学校」还差 100 声誉").assertExists()

        rule.onNodeWithText("育英教育集团").performClick()
        rule.onNodeWithText("排名：第1名").assertExists()
        rule.onNodeWithText("声誉：3000").assertExists()
        rule.onNodeWithText("关闭").performClick()
        // Closing the dialog removes its rank line, which only the dialog shows.
        rule.onNodeWithText("排名：第1名").assertDoesNotExist()

        // 5000 is more than the 3000 of the top rival, so the player must become first.
        runBlocking { g.schools.addReputation(5000) }
        waitUntil { vm.playerRank.value == 1 }
        rule.onNodeWithText("当前排名：第 1 / 6 名").assertExists()
        rule.onNodeWithText("已位居榜首").assertExists()
    }

    @Test
    fun rowsSlideInWhenFirstShown() {
        newGame()
        // With automatic advance off, frames run only when the test steps the clock. This lets it
        // see the animation in the middle.
        rule.mainClock.autoAdvance = false
        rule.setContent { RankingScreen(viewModel = vm) }
        waitUntil {
            // One frame per poll, until the rival's row is composed.
            rule.mainClock.advanceTimeByFrame()
            rule.onAllNodesWithText("育英教育集团").fetchSemanticsNodes().isNotEmpty()
        }
        val entering = rule.onNodeWithText("育英教育集团").getUnclippedBoundsInRoot().top
        rule.mainClock.advanceTimeBy(1_000)
        // A smaller top means the row moved up, so rows slide in from below.
        assertTrue(rule.onNodeWithText("育英教育集团").getUnclippedBoundsInRoot().top < entering)
    }
}
