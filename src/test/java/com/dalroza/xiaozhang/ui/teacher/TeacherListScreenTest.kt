package com.dalroza.xiaozhang.ui.teacher

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h2400dp")
class TeacherListScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    private fun waitForText(text: String) = rule.waitUntil(5_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun recruitEvaluatePromoteAndTrainAndRefuseRecruitingWithoutCash() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val dev = g.engine.teacherDevelopmentManager
        rule.setContent { TeacherListScreen(viewModel = TeacherViewModel(g.teachers, g.schools, g.audio, dev, g.engine)) }
        waitForText("教师 3/10人 · 现金 200.0万")

        rule.onNodeWithContentDescription("招聘教师").performClick()
        rule.onNodeWithText("猎头S池 · 15.0万").performClick()
        waitForText("招聘成功")
        waitForText("教师 4/10人 · 现金 185.0万")
        val top = dev.state.value.profiles.maxBy { it.title.ordinal }
        rule.onAllNodesWithText("${top.teacherName} · ", substring = true)[0].assertExists()

        rule.mainClock.advanceTimeBy(5_000)
        rule.onAllNodesWithText("评估")[0].performClick()
        rule.onNodeWithText(dev.state.value.profiles.first { it.teacherId == top.teacherId }.evaluation.toString()).assertExists()
        rule.mainClock.advanceTimeBy(5_000)
        rule.onAllNodesWithText("尝试晋升")[0].performClick()
        rule.onNodeWithText("晋升失败：教龄不足").assertExists()
        rule.onAllNodesWithText("安排培训")[0].performClick()
        rule.onNodeWithText("海外访学").performClick()
        rule.onNodeWithText("${top.teacherName} · 海外访学 · 剩余6/6个月").assertExists()

        runBlocking { g.schools.deductCash(184.0) }
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithContentDescription("招聘教师").performClick()
        rule.onNodeWithText("广告招聘 · 2.0万").performClick()
        waitForText("资金不足，广告招聘需要2.0万")
        waitForText("教师 4/10人 · 现金 1.0万")
    }
}
