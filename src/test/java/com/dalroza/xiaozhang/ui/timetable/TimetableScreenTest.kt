/*
 * Checks that a hand-edited timetable period is kept per class and that a teacher already booked
 * in the same slot of another class is refused. The test uses two classes, auto-schedules each,
 * then edits its first period through the dialog.
 */
package com.dalroza.xiaozhang.ui.timetable

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h2400dp")
class TimetableScreenTest : ScreenTest() {
    /**
     * Opens the first "语文" (Chinese) cell, picks the subject and teacher in the dialog, and
     * confirms. The ancestor filter keeps matches inside the dialog, because the same text can
     * also appear in the grid.
     */
    private fun editFirstPeriod(subject: String, teacher: String) {
        rule.onAllNodesWithText("语文")[0].performClick()
        rule.onNode(hasText(subject) and hasAnyAncestor(isDialog())).performClick()
        rule.onNode(hasText(teacher) and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("确定").performClick()
    }

    @Test
    fun editedTimetableIsKeptAndABusyTeacherIsRefused() {
        newGame()
        // Adds a second class so the destructuring below has two classes to compare.
        g.engine.classManager.createClass("高一", ClassTier.KEY, 100.0)
        val (first, second) = g.engine.classManager.classes.value
        val teacher = uniqueTeacher()
        rule.setContent { TimetableScreen(viewModel = TimetableViewModel(g.engine)) }

        rule.onNodeWithText(first.name).performClick()
        rule.onNodeWithText("自动排课").performClick()
        editFirstPeriod("编程", teacher)
        rule.onNodeWithText("编程").assertExists()
        rule.onNodeWithText(teacher).assertExists()

        rule.onNodeWithText(second.name).performClick()
        rule.onNodeWithText("自动排课").performClick()
        editFirstPeriod("编程", teacher)
        // The clash with the first class's slot is reported, and the subject is not applied.
        rule.onNodeWithText("该教师此时段在其他班有课").assertExists()
        rule.onNodeWithText("编程").assertDoesNotExist()

        // Switching back shows that the first class's edit was not undone by the refused edit.
        rule.onNodeWithText(first.name).performClick()
        rule.onNodeWithText("编程").assertExists()
        rule.onNodeWithText(teacher).assertExists()
    }
}
