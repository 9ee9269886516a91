package com.dalroza.xiaozhang.ui.conference

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
class ConferenceScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g by lazy { TestGraph() }

    @After
    fun close() = g.close()

    private fun await(text: String) =
        rule.waitUntil(5000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun hostingAConferenceAddsAPartnerAndNewsAndASecondOneThatMonthIsRefused() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        rule.setContent { ConferenceScreen(viewModel = ConferenceViewModel(g.engine.academicConferenceManager, g.schools)) }

        rule.onAllNodesWithText("举办")[0].performClick()
        await("区级教研会合作校1")
        rule.onNodeWithText("成功举办区级教研会，与区级教研会合作校1建立合作", substring = true).assertExists()
        rule.waitUntil(5000) { runBlocking { g.schools.getSchool()!!.cash } == 198.0 }

        rule.onAllNodesWithText("举办")[0].performClick()
        await("无法举办区级教研会")
        assertEquals(1, g.engine.academicConferenceManager.state.value.collaborations.size)
    }
}
