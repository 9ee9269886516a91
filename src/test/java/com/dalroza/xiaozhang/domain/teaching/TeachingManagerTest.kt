/*
 * Tests TeachingManager, whose intensity, schedule policies, special-program group counts and
 * science ratio combine into one set of monthly effects. Each setter either changes the config
 * flow or refuses a value out of range, leaving the config as it was. The last test checks that
 * serialize and restore carry the config across and that an empty string resets it.
 */
package com.dalroza.xiaozhang.domain.teaching

import com.dalroza.xiaozhang.domain.model.SchedulePolicy
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TeachingManagerTest {
    @Test
    fun configChangesCombineIntoMonthlyEffects() {
        val m = TeachingManager()
        m.setIntensity(TeachingIntensity.HELLISH)
        m.toggleSchedulePolicy(SchedulePolicy.EVENING_STUDY)
        m.toggleSchedulePolicy(SchedulePolicy.DAILY_TEST)
        // Toggling a policy twice removes it again, leaving only EVENING_STUDY.
        m.toggleSchedulePolicy(SchedulePolicy.DAILY_TEST)
        assertTrue(m.adjustSpecialProgram(SpecialProgram.OLYMPIAD, 2))
        assertEquals(setOf(SchedulePolicy.EVENING_STUDY), m.config.value.schedulePolicies)

        val e = m.monthlyEffects(classCount = 10)
        // HELLISH gives a factor of 1.6, applied to one plus the two bonuses 0.06 and 0.04: 1.6 ×
        // 1.10 = 1.76.
        assertEquals(1.6f * (1f + 0.06f + 0.04f), e.scoreMultiplier, 1e-4f)
        // penalties are negative and added: -0.35 + -0.08
        assertEquals(-0.43f, e.satisfactionDelta, 1e-4f)
        assertEquals(0.12f, e.parentComplaintRate, 1e-4f)
        assertEquals(0.15f, e.teacherBurnoutRate, 1e-4f)
        // Ten classes at 0.5 × 1.5 + 0.5 = 1.25 each make 12.5, and two groups at 1.5 each add
        // 3.0, for 15.5 in total.
        assertEquals(10 * (0.5 * 1.5 + 0.5) + 2 * 1.5, e.monthlyCost, 1e-6)
        assertEquals(6L, e.reputationDelta)
    }

    @Test
    fun steppersRefuseOutOfRange() {
        val m = TeachingManager()
        // Adding 10 takes the ratio to 60; adding 50 more would go out of range, so it is refused
        // and the ratio stays at 60.
        assertTrue(m.adjustScienceRatio(10))
        assertFalse(m.adjustScienceRatio(50))
        assertEquals(60, m.config.value.scienceRatio)
        // Negative group counts and counts above maxGroups are both refused, so no program entry
        // is created.
        assertFalse(m.adjustSpecialProgram(SpecialProgram.ART_EXAM, -1))
        assertFalse(m.adjustSpecialProgram(SpecialProgram.ART_EXAM, SpecialProgram.ART_EXAM.maxGroups + 1))
        assertEquals(emptyMap<SpecialProgram, Int>(), m.config.value.specialPrograms)
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = TeachingManager()
        m.setIntensity(TeachingIntensity.RELAXED)
        m.toggleSchedulePolicy(SchedulePolicy.MORNING_STUDY)
        m.adjustSpecialProgram(SpecialProgram.ART_EXAM, 3)
        m.adjustScienceRatio(-20)
        val copy = TeachingManager().apply { restore(m.serialize()) }
        assertEquals(m.config.value, copy.config.value)
        // Restoring from an empty string gives back the default TeachingConfig.
        copy.restore("")
        assertEquals(TeachingConfig(), copy.config.value)
    }
}
