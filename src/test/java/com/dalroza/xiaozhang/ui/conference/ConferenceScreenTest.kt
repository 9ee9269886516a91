/*
 * Checks that hosting a conference adds a partner school and a news line, charges the school, and
 * that a second conference in the same month is refused.
 */
package com.dalroza.xiaozhang.ui.conference

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h4000dp")
class ConferenceScreenTest : ScreenTest() {
    @Test
    fun hostingAConferenceAddsAPartnerAndNewsAndASecondOneThatMonthIsRefused() {
        newGame()
        rule.setContent { ConferenceScreen(viewModel = ConferenceViewModel(g.engine.academicConferenceManager, g.schools)) }

        // The first hosting button hosts the district conference and names its new partner.
        rule.onAllNodesWithText("举办")[0].performClick()
        waitForText("区级教研会合作校1", substring = true)
        rule.onNodeWithText("成功举办区级教研会，与区级教研会合作校1建立合作", substring = true).assertExists()
        // Cash is charged in a coroutine, so the test waits until 200 has dropped to 198, a cost
        // of 2.
        waitUntil { runBlocking { g.schools.getSchool()!!.cash } == 198.0 }

        // Hosting again in the same month is refused, and no second collaboration is added.
        rule.onAllNodesWithText("举办")[0].performClick()
        waitForText("无法举办区级教研会", substring = true)
        assertEquals(1, g.engine.academicConferenceManager.state.value.collaborations.size)
    }
}
