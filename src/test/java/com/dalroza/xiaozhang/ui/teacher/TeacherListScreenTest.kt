/*
 * Checks the teacher list: recruiting, evaluating, promotion, training, and refused recruiting.
 * The headcount and cash line go from 3 teachers and 200.0 to 4 and 185.0 after a 15.0 headhunter
 * hire. The highest-titled profile is then evaluated, refused promotion and sent on training. When
 * cash is down to 1.0, a 2.0 advert hire is refused and the headcount stays at 4.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h2400dp")
class TeacherListScreenTest : ScreenTest() {
    @Test
    fun recruitEvaluatePromoteAndTrainAndRefuseRecruitingWithoutCash() {
        newGame()
        val dev = g.engine.teacherDevelopmentManager
        rule.setContent { TeacherListScreen(viewModel = TeacherViewModel(g.teachers, g.schools, g.audio, dev, g.engine)) }
        // A new game starts with 3 of 10 teachers and 200.0 in cash.
        waitForText("教师 3/10人 · 现金 200.0万", substring = true)

        rule.onNodeWithContentDescription("招聘教师").performClick()
        rule.onNodeWithText("猎头S池 · 15.0万").performClick()
        waitForText("招聘成功", substring = true)
        // 200 − 15 = 185.0, and one more teacher.
        waitForText("教师 4/10人 · 现金 185.0万", substring = true)
        // The profile with the highest title ordinal is the one the later actions are meant to
        // reach through the first row's buttons.
        val top = dev.state.value.profiles.maxBy { it.title.ordinal }
        rule.onAllNodesWithText("${top.teacherName} · ", substring = true)[0].assertExists()

        rule.mainClock.advanceTimeBy(5_000)
        rule.onAllNodesWithText("评估")[0].performClick()
        // The evaluation shown must equal the figure stored on the profile after the click.
        rule.onNodeWithText(dev.state.value.profiles.first { it.teacherId == top.teacherId }.evaluation.toString()).assertExists()
        rule.mainClock.advanceTimeBy(5_000)
        rule.onAllNodesWithText("尝试晋升")[0].performClick()
        rule.onNodeWithText("晋升失败：教龄不足").assertExists()
        rule.onAllNodesWithText("安排培训")[0].performClick()
        rule.onNodeWithText("海外访学").performClick()
        // The training runs for 6 months, and all 6 remain right after it is arranged.
        rule.onNodeWithText("${top.teacherName} · 海外访学 · 剩余6/6个月").assertExists()

        // 185 − 184 leaves 1.0, less than the 2.0 the advert hire costs.
        runBlocking { g.schools.deductCash(184.0) }
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithContentDescription("招聘教师").performClick()
        rule.onNodeWithText("广告招聘 · 2.0万").performClick()
        waitForText("资金不足，广告招聘需要2.0万", substring = true)
        // The refused hire leaves both the headcount and the cash unchanged.
        waitForText("教师 4/10人 · 现金 1.0万", substring = true)
    }
}
