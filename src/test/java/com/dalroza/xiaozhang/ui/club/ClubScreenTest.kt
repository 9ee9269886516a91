/*
 * Checks the club screen on a small phone: founding a club, planning a workshop and refusing a
 * second plan, entering a competition, and charging club costs on the next day. It then shows
 * competition results and the activity log after a monthly update, cancels the activity and
 * refuses a plan when club cash is zero.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A small screen, so rows further down must be scrolled into view.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClubScreenTest : ScreenTest() {
    /**
     * Scrolls the scrollable container to the first node containing the text, then checks it
     * exists.
     */
    private fun seeText(text: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text, substring = true))
        rule.onNodeWithText(text, substring = true).assertExists()
    }

    @Test
    fun foundClubPlanAndCancelActivityEnterCompetitionAndSeeResults() {
        newGame()
        rule.setContent { ClubScreen(viewModel = ClubViewModel(g.clubManager, g.engine.clubActivityManager)) }

        rule.onNodeWithText("创建科技社", substring = true).performClick()
        // A new tech club starts with 10 members and strength 20.
        seeText("🔬 科技社  成员10  实力20")

        rule.onNodeWithText("策划活动").performClick()
        rule.onNodeWithText("工作坊（1万，筹备1个月）").performClick()
        rule.onNodeWithText("确定").performClick()
        seeText("已策划工作坊")
        seeText("科技社 · 工作坊")

        // The club's workshop is still unfinished, so a second plan is refused.
        rule.onNodeWithText("策划活动").performClick()
        rule.onNodeWithText("确定").performClick()
        seeText("无法策划：该社团已有未完成的活动")

        rule.onNodeWithText("报名竞赛").performClick()
        rule.onNodeWithText("确定").performClick()
        seeText("已报名区级竞赛")

        // The next day's advance takes exactly the club manager's unpaid costs out of school cash,
        // and those costs are above zero.
        val owed = g.clubManager.unpaidCosts
        val cash = runBlocking { g.schools.getSchool()!!.cash }
        runBlocking { g.engine.advanceDay() }
        assertEquals(cash - owed, runBlocking { g.schools.getSchool()!!.cash }, 1e-6)
        assertTrue(owed > 0)

        // Adding 80 to the club's skill lets the October update win the district gold award, with
        // reputation +5.
        g.clubManager.improveSkill(g.clubManager.clubs.value.single().id, 80)
        g.engine.clubActivityManager.monthlyUpdate(2024, 10)
        seeText("获奖 1")
        seeText("区级竞赛金奖 · 科技社（2024年10月，声望+5）")
        seeText("2024年10月 科技社工作坊开始")

        // Cancelling the workshop marks it cancelled with no months left.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("科技社 · 工作坊"))
        rule.onNodeWithText("取消").performClick()
        seeText("活动已取消")
        seeText("已取消  还需0个月")

        // schoolCash is set on the club manager directly, so the next plan is refused for lack of
        // funds.
        g.clubManager.schoolCash = 0.0
        rule.onNodeWithText("策划活动").performClick()
        rule.onNodeWithText("确定").performClick()
        seeText("资金不足，无法策划")
    }
}
