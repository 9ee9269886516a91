/*
 * Tests the crisis scenario manager. A draw starts a crisis only when none is active. Each choice
 * is checked against the option count and cash, records its phase, and returns its cost and
 * reputation change, and the last phase clears the crisis. Serialize and restore carry an
 * unfinished crisis across.
 */
package com.dalroza.xiaozhang.domain.engine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CrisisScenarioManagerTest {

    @Test
    fun crisisStartsOnceAndAdvancesThroughPhases() {
        val m = CrisisScenarioManager()
        assertNull(m.dailyUpdate(10, FixedDrawRandom(0.5f)))
        // A zero draw starts a crisis, and the int draw of 1 selects the scenario.
        val c = m.dailyUpdate(11, FixedDrawRandom(0f, int = 1))!!
        assertEquals(CrisisScenario.SAFETY_ACCIDENT, c.scenario)
        // No new crisis starts while one is active.
        assertNull(m.dailyUpdate(12, FixedDrawRandom(0f)))
        // Option 3 is out of range, and option 0 costs more than 9.
        assertNull(m.choose(3, cash = 100.0))
        assertNull(m.choose(0, cash = 9.0))
        assertEquals(CrisisScenarioManager.CrisisStepResult(3.0, -30, false), m.choose(1, cash = 9.0))
        assertEquals(listOf(1), m.activeCrisis.value!!.phaseHistory)
        // The final phase costs nothing, finishes the crisis and clears it.
        assertEquals(CrisisScenarioManager.CrisisStepResult(0.0, -60, true), m.choose(2, cash = 0.0))
        assertNull(m.activeCrisis.value)
        assertNull(m.choose(0, cash = 100.0))
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = CrisisScenarioManager()
        m.dailyUpdate(5, FixedDrawRandom(0f))
        m.choose(0, cash = 100.0)
        val restored = CrisisScenarioManager().apply { restore(m.serialize()) }
        assertEquals(m.activeCrisis.value, restored.activeCrisis.value)
        m.choose(0, cash = 100.0); m.choose(0, cash = 100.0)
        // With no active crisis the saved form is empty, and restoring it leaves no crisis.
        assertEquals("", m.serialize())
        restored.restore("")
        assertNull(restored.activeCrisis.value)
    }
}
