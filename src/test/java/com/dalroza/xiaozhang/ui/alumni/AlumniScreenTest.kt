/*
 * Checks that the alumni screen summarises a graduating batch, filters alumni by career path and
 * hosts a reunion only when cash allows, then puts it on cooldown.
 */
package com.dalroza.xiaozhang.ui.alumni

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.domain.alumni.CareerPath
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * A very tall screen lets every row compose without scrolling.
 */
@Config(qualifiers = "w400dp-h4000dp")
class AlumniScreenTest : ScreenTest() {
    @Test
    fun batchFilterAndHostingAReunion() {
        newGame()
        val network = g.engine.alumniNetwork
        // Scores of 85 or more go to TECH, so 张三 (96) and 王五 (88) are TECH and 李四 (60) goes to
        // EDUCATION.
        network.graduateBatch(2025, listOf("张三" to 96f, "李四" to 60f, "王五" to 88f)) {
            if (it >= 85f) CareerPath.TECH else CareerPath.EDUCATION
        }
        rule.setContent { AlumniScreen(viewModel = AlumniViewModel(network, g.schools, g.engine.employmentMarket)) }
        rule.onNodeWithText("2025届毕业生 3 人").assertExists()
        rule.onNodeWithText("🏅 张三 96.0分 → 清华北大").assertExists()
        rule.onNodeWithText("全部校友 (3)").assertExists()

        // Filtering by TECH leaves two alumni and hides 李四.
        rule.onNodeWithText("科技互联网 (2)").performClick()
        rule.onNodeWithText("全部校友 (2)").assertExists()
        rule.onNodeWithText("李四 · 2025届").assertDoesNotExist()

        // A new game's 200 minus 190 leaves 10, which is too little to host a reunion.
        runBlocking { g.schools.deductCash(190.0) }
        rule.onNodeWithText("举办").performClick()
        waitForText("资金不足，无法举办校友聚会", substring = true)
        // Cash of 110 is enough; the reunion invites three alumni and starts a 3-month cooldown
        // that disables the button.
        runBlocking { g.schools.addCash(100.0) }
        rule.onNodeWithText("举办").performClick()
        waitForText("校友聚会：3位校友受邀返校", substring = true)
        rule.onNodeWithText("冷却中 3个月").assertExists()
        rule.onNodeWithText("举办").assertIsNotEnabled()
        val donation = network.stats.value.totalDonations
        // Cash ends at 95 plus whatever the alumni donated, so the reunion cost 110 − 95 = 15.
        assertEquals(95.0 + donation, runBlocking { g.schools.getSchool()!!.cash }, 1e-6)
        assertEquals(1, rule.onAllNodesWithText("活动 1 次", substring = true).fetchSemanticsNodes().size)
    }
}
