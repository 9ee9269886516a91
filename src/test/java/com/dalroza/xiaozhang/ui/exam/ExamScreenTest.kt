/*
 * Checks that the midterm, which runs as days advance, shows on the exam screen and that opening
 * it lists each class's average.
 */
package com.dalroza.xiaozhang.ui.exam

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Test

class ExamScreenTest : ScreenTest() {
    @Test
    fun theMidtermRunByTheTurnShowsItsClassAverages() {
        newGame()
        rule.setContent { ExamScreen(viewModel = ExamViewModel(g.engine)) }
        rule.onNodeWithText("还没有考试记录").assertExists()

        val exams = g.engine.examManager.state
        // Advances day by day until the first exam record exists, which is the November 2024
        // midterm.
        runBlocking { while (exams.value.records.isEmpty()) g.engine.advanceDay() }
        val record = exams.value.records.single()
        val className = g.engine.classManager.classes.value.single().name
        rule.onNodeWithText("2024年11月 期中考试（${record.difficulty.displayName}）").performClick()
        // The one class's average is shown to one decimal place.
        rule.onNodeWithText("$className：平均%.1f".format(record.classAverages.values.single())).assertExists()
    }
}
