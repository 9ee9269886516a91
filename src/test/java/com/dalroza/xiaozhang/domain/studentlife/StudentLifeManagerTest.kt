/*
 * Drives StudentLifeManager through its spending calls and its monthly tick, reading every result
 * back from the state flow after each call. The first test checks that upgrading, repairing and
 * expanding return the amount charged, or 0 when cash is short or nothing needs doing. The second
 * opens a program, runs crowded months, clears one crowding issue and then round-trips the state
 * through serialize and restore.
 */
package com.dalroza.xiaozhang.domain.studentlife

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StudentLifeManagerTest {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test starts from a
     * default manager.
     */
    private val m = StudentLifeManager()

    @Test
    fun upgradeRepairAndExpandReturnCostOrZero() {
        // The first canteen upgrade costs 20, so cash of 19 is refused and upgradeFacility charges
        // nothing, returning 0.
        assertEquals(20L, m.getUpgradeCost(LifeAspect.CANTEEN))
        assertFalse(m.canUpgradeFacility(LifeAspect.CANTEEN, 19.0))
        assertEquals(0L, m.upgradeFacility(LifeAspect.CANTEEN, 19.0))
        val before = m.state.value.satisfactionScores.getValue(LifeAspect.CANTEEN)
        // With enough cash the full 20 is returned as the charge, quality rises from the default 1
        // to 2 and canteen satisfaction gains exactly 10.
        assertEquals(20L, m.upgradeFacility(LifeAspect.CANTEEN, 100.0))
        assertEquals(2, m.state.value.facilities.getValue(LifeAspect.CANTEEN).quality)
        assertEquals(before + 10f, m.state.value.satisfactionScores.getValue(LifeAspect.CANTEEN), 1e-4f)
        // Three more upgrades reach the top quality, after which even ample cash cannot buy
        // another.
        repeat(3) { m.upgradeFacility(LifeAspect.CANTEEN, 1000.0) }
        assertTrue(m.state.value.facilities.getValue(LifeAspect.CANTEEN).isMaxQuality)
        assertFalse(m.canUpgradeFacility(LifeAspect.CANTEEN, 1000.0))

        // A fresh dormitory has no wear yet, so a repair costs 0.
        assertEquals("nothing to repair", 0L, m.repairFacility(LifeAspect.DORMITORY, 100.0))
        // Adding 20 places costs 80, so cash of 79 fails and exactly 80 is enough; capacity grows
        // from 200 to 220.
        assertEquals(0L, m.expandCapacity(LifeAspect.DORMITORY, 20, 79.0))
        assertEquals(80L, m.expandCapacity(LifeAspect.DORMITORY, 20, 80.0))
        assertEquals(220, m.state.value.facilities.getValue(LifeAspect.DORMITORY).capacity)
    }

    @Test
    fun monthlyWearCrowdingIssuesAndPrograms() {
        assertTrue(m.openProgram(LifeProgram.NUTRITION_MEAL))
        // Opening the same program a second time returns false.
        assertFalse(m.openProgram(LifeProgram.NUTRITION_MEAL))
        // With 250 students and one program open, the month reports a cost of 2.0.
        val r = m.monthlyUpdate(studentCount = 250)
        assertEquals(2.0, r.cost, 0.0)
        val s = m.state.value
        // Health condition wears from its start down to 97 in one month.
        assertEquals(97f, s.facilities.getValue(LifeAspect.HEALTH).condition, 0f)
        assertEquals("容量不足", s.facilities.getValue(LifeAspect.HEALTH).issue)
        // Three aspects are over capacity, so each gets one LOW crowding issue; the month returns
        // three messages.
        assertEquals(3, s.issues.count { it.title == "容量不足" && it.severity == IssueSeverity.LOW })
        assertEquals(3, r.messages.size)
        // The nutrition program lifts canteen satisfaction above health.
        assertTrue(s.satisfactionScores.getValue(LifeAspect.CANTEEN) > s.satisfactionScores.getValue(LifeAspect.HEALTH))
        // Overall satisfaction below 60 turns the enrollment impact negative.
        assertTrue(s.overallSatisfaction < 60f && s.enrollmentImpact < 0f)

        // Three points of wear make the repair cost 1.
        assertEquals(1L, m.repairFacility(LifeAspect.HEALTH, 100.0))
        // Adding 60 health places clears the crowding, so the health issue is kept but marked
        // resolved and the facility's issue text becomes empty.
        m.expandCapacity(LifeAspect.HEALTH, 60, 1000.0)
        val issue = m.state.value.issues.single { it.aspect == LifeAspect.HEALTH }
        assertTrue(issue.resolved)
        assertEquals("", m.state.value.facilities.getValue(LifeAspect.HEALTH).issue)
        // The next month adds no messages and drops the resolved issue, leaving the two unresolved
        // crowding issues.
        assertTrue(m.monthlyUpdate(250).messages.isEmpty())
        assertEquals(2, m.state.value.issues.size)

        val copy = StudentLifeManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
        // Restoring from an empty string resets to defaults, which puts canteen quality back at 1.
        copy.restore("")
        assertEquals(1, copy.state.value.facilities.getValue(LifeAspect.CANTEEN).quality)
    }
}
