/*
 * Runs ScholarshipManager over eight students in ranked order. setPolicy chooses the policy, and
 * monthlyUpdate awards top students in an award month and returns the cost and the effect values.
 * cancelAward removes an award once, and state round-trips through serialize and restore.
 */
package com.dalroza.xiaozhang.domain.scholarship

import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.policy.ScholarshipPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScholarshipManagerTest {
    /**
     * All eight have equal stats, so list order alone is the ranking.
     */
    private val ranked = (1..8).map {
        Student("s$it", "x", "学生$it", gradeLevel = "高一", enrollYear = 2024, moral = 50f, intelligence = 50f, physical = 50f, art = 50f, labor = 50f)
    }

    @Test
    fun awardMonthGivesTopShareAndEffectsFollowPolicy() {
        val m = ScholarshipManager()
        m.setPolicy(ScholarshipPolicy.GENEROUS)
        // Under GENEROUS in September with a base of 100, the cost is 15. Awards go to s1 and s2,
        // and the first is worth 45.
        val e = m.monthlyUpdate(baseExpense = 100.0, rankedStudents = ranked, year = 2024, month = 9)
        assertEquals(15.0, e.cost, 1e-4)
        assertEquals(1.18f, e.enrollmentMultiplier, 1e-6f)
        assertEquals(8f, e.satisfactionBonus, 1e-6f)
        assertEquals(-0.03f, e.dropoutDelta, 1e-6f)
        assertEquals(listOf("s1", "s2"), m.state.value.awards.map { it.studentId })
        assertEquals(45.0, m.state.value.awards[0].amount, 1e-4)
        // October adds no awards. Under NONE the cost is 0 and existing awards stay in place.
        m.monthlyUpdate(100.0, ranked, 2024, 10)
        assertEquals(2, m.state.value.awards.size)
        m.setPolicy(ScholarshipPolicy.NONE)
        assertEquals(0.0, m.monthlyUpdate(100.0, ranked, 2025, 2).cost, 0.0)
        assertEquals(2, m.state.value.awards.size)
    }

    @Test
    fun cancelAwardRemovesKnownAwardOnly() {
        val m = ScholarshipManager()
        m.setPolicy(ScholarshipPolicy.FULL)
        // FULL with two students awards both of them, since one is left after a single cancel.
        m.monthlyUpdate(10.0, ranked.take(2), 2024, 2)
        val id = m.state.value.awards.first().id
        assertTrue(m.cancelAward(id))
        assertFalse(m.cancelAward(id))
        assertEquals(1, m.state.value.awards.size)
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = ScholarshipManager()
        m.setPolicy(ScholarshipPolicy.ELITE_FUND)
        m.monthlyUpdate(50.0, ranked, 2024, 9)
        val copy = ScholarshipManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
    }
}
