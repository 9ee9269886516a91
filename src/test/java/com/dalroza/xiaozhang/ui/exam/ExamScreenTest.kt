package com.dalroza.xiaozhang.ui.exam

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
@Config(application = Application::class)
class ExamScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    @Test
    fun theMidtermRunByTheTurnShowsItsClassAverages() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        rule.setContent { ExamScreen(viewModel = ExamViewModel(g.engine)) }
        rule.onNodeWithText("还没有考试记录").assertExists()

        val exams = g.engine.examManager.state
        runBlocking { while (exams.value.records.isEmpty()) g.engine.advanceDay() }
        val record = exams.value.records.single()
        val className = g.engine.classManager.classes.value.single().name
        rule.onNodeWithText("2024年11月 期中考试（${record.difficulty.displayName}）").performClick()
        rule.onNodeWithText("$className：平均%.1f".format(record.classAverages.values.single())).assertExists()
    }
}
