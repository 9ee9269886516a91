/*
 * Checks the event screen in two ways. The first test picks an event's option, which applies its
 * consequence and clears the event; choosing again does nothing. The second answers a restored
 * crisis phase by phase, refusing an unaffordable answer, until it is resolved.
 */
package com.dalroza.xiaozhang.ui.event

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EventScreenTest : ScreenTest() {
    @Test
    fun choosingAnOptionAppliesItAndClearsTheEvent() {
        newGame()
        val events = g.engine.eventGenerator
        var seed = 0
        // Tries seeds 0, 1, 2, … until one produces a pending event, so the run is the same every
        // time.
        while (events.pendingEvent.value == null) events.generate(1f, Random(seed++))
        val event = events.pendingEvent.value!!
        val choice = event.choices[0]
        val vm = EventViewModel(g.engine, g.schools, g.teachers, g.audio)
        rule.setContent { EventScreen(viewModel = vm) }
        rule.onNodeWithText(event.title).assertExists()

        rule.onNodeWithText(choice.text, substring = true).performClick()
        // Picking an option clears the pending event and logs the title with the chosen text.
        rule.onNodeWithText("暂无待处理事件").assertExists()
        rule.onNodeWithText("${event.title}：${choice.text}").assertExists()
        val school = { runBlocking { g.schools.getSchool()!! } }
        // The consequence lands in a coroutine; a new game starts at reputation 100 and cash 200,
        // and the change is added to those.
        waitUntil { school().reputation == 100 + choice.consequence.reputationChange }
        assertEquals(200.0 + choice.consequence.cashChange, school().cash, 0.001)

        // The event is already cleared, so choosing again applies nothing and reputation stays the
        // same.
        vm.chooseOption(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100 + choice.consequence.reputationChange, school().reputation)
    }

    @Test
    fun aCrisisIsAnsweredPhaseByPhaseUntilResolved() {
        // A new game's 200 minus 195 leaves 5.
        runBlocking { g.engine.newGame("实验中学", "李"); g.schools.deductCash(195.0) }
        // Restores a SAFETY_ACCIDENT crisis at phase 0, so the screen opens on phase 1 of 2.
        g.engine.crisisScenarioManager.restore("""{"scenario":"SAFETY_ACCIDENT","currentPhase":0,"startDay":1,"phaseHistory":[]}""")
        rule.setContent { EventScreen(viewModel = EventViewModel(g.engine, g.schools, g.teachers, g.audio)) }
        rule.onNodeWithText("阶段1/2：体育课上学生受伤送医").assertExists()

        // With only 5 in cash, the all-out answer is refused and the phase stays.
        rule.onNodeWithText("全力应对", substring = true).performClick()
        waitUntil { rule.onAllNodesWithText("资金不足，无法这样应对").fetchSemanticsNodes().isNotEmpty() }
        // The low-key answer moves on to phase 2, and ignoring it ends the crisis; the two answers
        // cost 3 in all, leaving 2.
        rule.onNodeWithText("低调处理", substring = true).performClick()
        waitUntil { rule.onAllNodesWithText("阶段2/2：家长要求巨额赔偿").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("置之不理", substring = true).performClick()
        waitUntil { g.engine.crisisScenarioManager.activeCrisis.value == null }
        assertEquals(5.0 - 3.0, runBlocking { g.schools.getSchool()!!.cash }, 0.001)
    }
}
