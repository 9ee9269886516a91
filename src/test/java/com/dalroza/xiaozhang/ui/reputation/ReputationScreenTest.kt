/*
 * Checks the reputation screen after two contributions in different dimensions. Before any
 * contribution there is no strengths section. Afterwards the headline level, the strengths and
 * weaknesses sections and the recent-change entry with its sign all appear.
 */
package com.dalroza.xiaozhang.ui.reputation

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import com.dalroza.xiaozhang.domain.reputation.ReputationDimension
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Test

class ReputationScreenTest : ScreenTest() {
    @Test
    fun showsDimensionsStrengthsAndRecentChanges() {
        newGame()
        val reputation = g.engine.reputationManager
        rule.setContent { ReputationScreen(viewModel = ReputationViewModel(reputation)) }
        // A new game has no contributions, so the strengths section must be absent at first.
        rule.onNodeWithText("优势").assertDoesNotExist()
        rule.runOnIdle {
            // The two unequal amounts, 60 and 10, give the screen one strong and one weak
            // dimension.
            reputation.addContribution(ReputationDimension.SPORTS, 60f, "运动会夺冠")
            reputation.addContribution(ReputationDimension.ARTS, 10f, "艺术节")
        }
        // The headline shows 60.0 from the single sports contribution and a momentum of +0.0.
        rule.onNodeWithText("Lv.2/100　声望 60.0　势头 +0.0").assertExists()
        rule.onNodeWithText("优势").assertExists()
        rule.onNodeWithText("短板").assertExists()
        // The change log sits further down the scrolling list. The sports entry starts with its
        // dimension icon.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("⚽ 运动会夺冠"))
        rule.onNodeWithText("+60.0").assertExists()
    }
}
