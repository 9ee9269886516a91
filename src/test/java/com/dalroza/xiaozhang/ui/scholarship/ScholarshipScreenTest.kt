package com.dalroza.xiaozhang.ui.scholarship

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h4000dp")
class ScholarshipScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    @Test
    fun choosingALevelShowsItsCostAndEffectsAndAnAwardCanBeCancelled() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val manager = g.engine.scholarshipManager
        rule.setContent { ScholarshipScreen(viewModel = ScholarshipViewModel(manager)) }
        rule.onNodeWithText("当前：❌ 无奖学金").assertExists()

        rule.onNodeWithText("丰厚奖学金").performClick().assertIsSelected()
        rule.onNodeWithText("当前：🥈 丰厚奖学金").assertExists()
        rule.onNodeWithText("支出 +15%").assertExists()
        rule.onNodeWithText("招生 ×1.18").assertExists()
        rule.onNodeWithText("满意度 +8").assertExists()

        val students = runBlocking { g.students.getActiveStudents(g.schools.getSchool()!!.id) }
        manager.monthlyUpdate(100.0, students, 2024, 9)
        val award = manager.state.value.awards.first()
        rule.onNodeWithText("2024年9月 ${award.studentName}").assertExists()
        rule.onNodeWithText("2024年9月：${manager.state.value.awards.size}名学生获得丰厚奖学金").assertExists()
        val count = manager.state.value.awards.size
        rule.onAllNodesWithContentDescription("取消")[0].performClick()
        assertEquals(count - 1, manager.state.value.awards.size)
        rule.onNodeWithText("撤销了${award.studentName}的奖学金").assertExists()
    }
}
