/*
 * Checks that the government screen counts down to an inspection, then shows its grade, its score
 * breakdown, its reputation gain and a history line.
 */
package com.dalroza.xiaozhang.ui.government

import androidx.compose.ui.test.onNodeWithText
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h4000dp")
class GovernmentScreenTest : ScreenTest() {
    @Test
    fun anInspectionShowsItsAssessmentAndJoinsTheHistory() {
        newGame()
        val manager = g.engine.governmentInspectionManager
        rule.setContent { GovernmentScreen(viewModel = GovernmentViewModel(manager)) }
        // A new game has 6 months to the first inspection and no grade yet.
        rule.onNodeWithText("距下次检查 6 个月").assertExists()
        rule.onNodeWithText("上次评级：暂无").assertExists()

        // Six monthly updates reach the inspection; scores of 90, 80, 70 and 60 give a total of
        // 75, rated 良好, with reputation +20, and the countdown starts again at 6.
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
