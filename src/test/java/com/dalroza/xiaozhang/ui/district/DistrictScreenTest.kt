/*
 * Checks the district screen through building a zone in phases and upgrading the campus, where the
 * first upgrade attempt is refused for lack of funds.
 */
package com.dalroza.xiaozhang.ui.district

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DistrictScreenTest : ScreenTest() {
    @Test
    fun aZoneIsBuiltThroughItsPhasesAndAnUnaffordableLevelIsRefused() {
        newGame()
        val m = g.engine.campusExpansionManager
        val vm = DistrictViewModel(g.courses, g.schools, g.teachers, g.students, m, g.engine.teachingManager, g.engine)
        rule.setContent { DistrictScreen(vm) }

        // A new game has a single campus with 0 of 5 zones built and no capacity.
        waitForText("单校区 · 功能区 0/5 · 容量 0人")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("建设 ¥50万"))
        // Building the teaching block for 50 starts it in the design phase, with a 6-month
        // estimate in the log.
        rule.onNodeWithText("建设 ¥50万").performClick()
        waitForText("教学楼开工")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("加速施工"))
        rule.onNodeWithText("🏫 教学楼 · 规划设计").assertExists()
        // Speeding up moves the block straight from design to the foundation phase.
        rule.onNodeWithText("加速施工").performClick()
        waitForText("🏫 教学楼 · 地基施工")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("开工建设：教学楼开工，预计6个月"))

        // Scrolls back to the top, where the campus upgrade button is.
        rule.onNode(hasScrollAction()).performScrollToIndex(0)
        rule.onNodeWithText("升级为扩展校区 ¥200万").performClick()
        // After the spending above, 200 for the upgrade is out of reach, so it is refused.
        waitForText("资金不足，无法升级校区")
        runBlocking { g.schools.addCash(200.0) }
        // With 200 more cash the upgrade succeeds and the school's campusLevel becomes 2.
        rule.onNodeWithText("升级为扩展校区 ¥200万").performClick()
        waitForText("校区升级为扩展校区")
        assertEquals(2, runBlocking { g.schools.getSchool()!!.campusLevel })
    }
}
