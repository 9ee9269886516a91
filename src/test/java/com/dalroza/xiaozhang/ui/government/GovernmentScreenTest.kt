package com.dalroza.xiaozhang.ui.government

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "w400dp-h4000dp")
class GovernmentScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    @Test
    fun anInspectionShowsItsAssessmentAndJoinsTheHistory() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        val manager = g.engine.governmentInspectionManager
        rule.setContent { GovernmentScreen(viewModel = GovernmentViewModel(manager)) }
        rule.onNodeWithText("距下次检查 6 个月").assertExists()
        rule.onNodeWithText("上次评级：暂无").assertExists()

        repeat(6) { manager.monthlyUpdate(2025, 3, 90f, 80f, 70f, 60f) }
        rule.onNodeWithText("上次评级：良好").assertExists()
        rule.onNodeWithText("教学质量  90分").assertExists()
        rule.onNodeWithText("总分 75：良好").assertExists()
        rule.onNodeWithText("声誉 +20").assertExists()
        rule.onNodeWithText("2025年3月").assertExists()
        rule.onNodeWithText("2025年3月教育局检查：良好（75分）").assertExists()
        rule.onNodeWithText("距下次检查 6 个月").assertExists()
    }
}
