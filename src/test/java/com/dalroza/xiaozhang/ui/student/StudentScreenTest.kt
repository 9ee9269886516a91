/*
 * Checks class streaming and head-teacher assignment on the student screen. With all cash removed,
 * opening a rocket class is refused. After cash is added back, the class opens empty and gets a
 * head teacher. Streaming fills it with 30 of the 40 students, and the top student by intelligence
 * is listed in it with their traits. Giving the same teacher a second class is refused.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h2400dp")
class StudentScreenTest : ScreenTest() {
    @Test
    fun streamingFillsTheNewClassAndATeacherHeadsOnlyOneClass() {
        // All cash is deducted so the school starts at 0, and the first attempt to open a class is
        // refused.
        runBlocking { g.engine.newGame("实验中学", "李"); g.schools.deductCash(g.schools.getSchool()!!.cash) }
        // A teacher name that matches only one node, so clicking it is unambiguous.
        val teacher = uniqueTeacher()
        rule.setContent { StudentScreen(viewModel = StudentViewModel(g.students, g.courses, g.engine.examManager, g.engine, g.teachers)) }
        waitForText("在校学生40人 · 1个班", substring = true)
        rule.onNodeWithText("火箭班 ${ClassTier.ROCKET.setupCost}万").performClick()
        rule.onNodeWithText("开设高一火箭班").performClick()
        waitForText("资金不足，开设火箭班需要${ClassTier.ROCKET.setupCost}万", substring = true)
        runBlocking { g.schools.addCash(100.0) }
        rule.onNodeWithText("开设高一火箭班").performClick()
        waitForText("在校学生40人 · 2个班", substring = true)
        // 0 + 100 − setupCost. The charge is written asynchronously, so the test polls.
        waitUntil { runBlocking { g.schools.getSchool()!!.cash } == 100.0 - ClassTier.ROCKET.setupCost }
        // The destructuring assumes the normal class comes first and the rocket class second.
        val (normal, rocket) = g.engine.classManager.classes.value

        rule.onNodeWithText("${rocket.name} · 火箭班").performClick()
        rule.onNodeWithText("${rocket.name} · 火箭班 · 0人").assertExists()
        // An empty class shows the inline empty-state action, which is looked up in the unmerged
        // tree.
        rule.onNodeWithTag(TestTags.INLINE_EMPTY_CTA, useUnmergedTree = true).assertExists()
        rule.onNodeWithText(teacher).performClick()
        rule.onNodeWithText("班主任：$teacher").assertExists()
        rule.onNodeWithContentDescription("返回").performClick()
        // Back in the list, the rocket class shows its head teacher and its limit of 30.
        rule.onNodeWithText("班主任：$teacher · 满员30人").assertExists()

        rule.onNodeWithText("分层分班", substring = true).performClick()
        rule.onNodeWithText("按分层分班重新分班").performClick()
        waitForText("分层分班：已分班40人", substring = true)
        rule.onNodeWithText("${rocket.name} · 火箭班").performClick()
        // Streaming puts 30 of the 40 students into the rocket class.
        rule.onNodeWithText("${rocket.name} · 火箭班 · 30人").assertExists()
        val top = runBlocking { g.students.getStudentsByClass(rocket.id) }.maxBy { it.intelligence }
        // The list may not have composed this student, so it is scrolled to their id key first.
        rule.onNode(hasScrollAction()).performScrollToKey(top.studentId)
        rule.onAllNodesWithText("${top.realName} · 高一")[0].assertExists()
        top.traits.forEach { rule.onAllNodesWithText(it.displayName)[0].assertExists() }

        rule.onNodeWithContentDescription("返回").performClick()
        rule.onNodeWithText("${normal.name} · 普通班").performClick()
        rule.onNodeWithText(teacher).performClick()
        // The teacher already heads the rocket class, so this assignment is refused and the normal
        // class keeps no head teacher.
        waitForText("该教师已是其他班的班主任", substring = true)
        rule.onNodeWithText("班主任：未设置").assertExists()
    }
}
