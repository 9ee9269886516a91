/*
 * Tests that achievements unlock only on the first check that meets their threshold, keep the time
 * of that check, and survive a serialize and restore.
 */
package com.dalroza.xiaozhang.domain.achievement

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AchievementManagerTest {

    @Test
    fun unlocksOnceWithTimeAndRoundTrips() {
        val m = AchievementManager()
        assertEquals(
            listOf(Achievement.STUDENTS_100, Achievement.CASH_100),
            m.check(studentCount = 150, teacherCount = 9, cash = 120.0, reputation = 499, now = 7L)
        )
        // The same values again unlock nothing new.
        assertTrue(m.check(150, 9, 120.0, 499, now = 8L).isEmpty())
        assertEquals(listOf(Achievement.TEACHERS_10), m.check(10, 10, 0.0, 0, now = 9L))
        assertEquals(mapOf(Achievement.STUDENTS_100 to 7L, Achievement.CASH_100 to 7L, Achievement.TEACHERS_10 to 9L), m.unlocked.value)
        val restored = AchievementManager().apply { restore(m.serialize()) }
        assertEquals(m.unlocked.value, restored.unlocked.value)
        // Restoring replaces the current state. Ids are paired with times by position, so only
        // CASH_100 survives: GONE has no matching achievement, and STUDENTS_100 has no time.
        restored.restore("""{"unlockedIds":["CASH_100","GONE","STUDENTS_100"],"unlockTimes":[1,2]}""")
        assertEquals(mapOf(Achievement.CASH_100 to 1L), restored.unlocked.value)
    }
}
