/*
 * Checks that GovernmentInspectionManager inspects on every sixth monthlyUpdate. It averages four
 * item scores into a total and a grade, resets the countdown to 6 and stores the last inspection.
 * A restored countdown and a serialize and restore round trip are covered too.
 */
package com.dalroza.xiaozhang.domain.government

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GovernmentInspectionManagerTest {

    @Test
    fun inspectsEverySixMonthsAndGradesTheAverage() {
        val m = GovernmentInspectionManager()
        // Months 1 to 5 return null and leave one month before the next inspection.
        repeat(5) { assertNull(m.monthlyUpdate(2024, it + 1, 90f, 90f, 90f, 90f)) }
        assertEquals(1, m.state.value.monthsUntilInspection)
        // The total is (40 + 60 + 50 + 100) / 4 = 62.5, which grades as PASS. 59 is a FAIL and 85
        // is EXCELLENT.
        val r = m.monthlyUpdate(2024, 6, 40f, 60f, 50f, 150f)!!
        assertEquals(62.5f, r.totalScore) // items are capped at 100
        assertEquals(InspectionGrade.PASS, r.grade)
        assertEquals(6, m.state.value.monthsUntilInspection)
        assertEquals(r, m.state.value.lastInspection)
        assertEquals(InspectionGrade.FAIL, InspectionGrade.of(59f))
        assertEquals(InspectionGrade.EXCELLENT, InspectionGrade.of(85f))
    }

    @Test
    fun serializeRestoreRoundTrip() {
        // A restored countdown of 1 makes the very next update inspect. That inspection averages
        // 35 and carries a fine of 20.
        val m = GovernmentInspectionManager().apply { restore("""{"monthsUntilInspection":1}""") }
        m.monthlyUpdate(2025, 3, 20f, 30f, 40f, 50f)
        val restored = GovernmentInspectionManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, restored.state.value)
        assertEquals(20.0, restored.state.value.lastInspection!!.fine, 0.0)
    }
}
