/*
 * Checks the scholarship screen. Choosing the generous level updates the current level and lists
 * its cost and effect lines. A monthly update then grants awards to the school's active students
 * under that level. Cancelling the first award removes exactly one from the manager's state and
 * shows a message naming the student.
 */
package com.dalroza.xiaozhang.ui.scholarship

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h4000dp")
class ScholarshipScreenTest : ScreenTest() {
    @Test
    fun choosingALevelShowsItsCostAndEffectsAndAnAwardCanBeCancelled() {
        newGame()
        val manager = g.engine.scholarshipManager
        rule.setContent { ScholarshipScreen(viewModel = ScholarshipViewModel(manager)) }
        rule.onNodeWithText("当前：❌ 无奖学金").assertExists()

        // performClick returns the same node, so the selection check applies to the clicked level.
        rule.onNodeWithText("丰厚奖学金").performClick().assertIsSelected()
        rule.onNodeWithText("当前：🥈 丰厚奖学金").assertExists()
        rule.onNodeWithText("支出 +15%").assertExists()
        rule.onNodeWithText("招生 ×1.18").assertExists()
        rule.onNodeWithText("满意度 +8").assertExists()

        val students = runBlocking { g.students.getActiveStudents(g.schools.getSchool()!!.id) }
        // Runs September 2024 with the active students. The 100.0 argument is passed through as
        // given, and the month shows up in the award labels below.
        manager.monthlyUpdate(100.0, students, 2024, 9)
        val award = manager.state.value.awards.first()
        rule.onAllNodesWithText("2024年9月 ${award.studentName}")[0].assertExists() // two awardees may share a random name
        rule.onNodeWithText("2024年9月：${manager.state.value.awards.size}名学生获得丰厚奖学金").assertExists()
        // The count is taken before cancelling, because the state shrinks afterwards.
        val count = manager.state.value.awards.size
        // Each award has a cancel icon, so [0] cancels the first one listed.
        rule.onAllNodesWithContentDescription("取消")[0].performClick()
        assertEquals(count - 1, manager.state.value.awards.size)
        // The message names the first student in the list, which assumes the first row on screen
        // is the same award as the first in the state.
        rule.onNodeWithText("撤销了${award.studentName}的奖学金").assertExists()
    }
}
