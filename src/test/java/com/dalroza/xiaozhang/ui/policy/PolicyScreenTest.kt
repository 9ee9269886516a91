/*
 * Checks the school-policy screen's tuition choice. Picking the premium level selects it and shows
 * its two multipliers. The reset button puts the standard level back, and the premium multiplier
 * disappears.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h4000dp")
class PolicyScreenTest : ScreenTest() {
    @Test
    fun choosingATuitionLevelShowsItsEffectsAndResetRestoresTheDefaults() {
        newGame()
        rule.setContent { PolicyScreen(viewModel = PolicyViewModel(g.engine.schoolPolicyManager, g.engine)) }

        // performClick returns the same node, so the selection check applies to the option that
        // was just clicked.
        rule.onNodeWithText("高端学费").performClick().assertIsSelected()
        rule.onNodeWithText("×1.30").assertExists()
        rule.onNodeWithText("×0.85").assertExists()

        rule.onNodeWithText("恢复默认").performClick()
        rule.onNodeWithText("标准学费").assertIsSelected()
        // After reset the ×1.30 effect text must be gone, not only the selection moved.
        rule.onNodeWithText("×1.30").assertDoesNotExist()
    }
}
