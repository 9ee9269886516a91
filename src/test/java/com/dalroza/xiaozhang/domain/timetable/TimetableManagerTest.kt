/*
 * Tests TimetableManager, which builds and stores a week of periods for each class id and edits
 * single periods. Each edit is checked against every stored timetable, so the same teacher is
 * never placed in two classes in the same slot. Timetables round-trip through serialize and
 * restore.
 */
package com.dalroza.xiaozhang.domain.timetable

import com.dalroza.xiaozhang.domain.model.Subject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TimetableManagerTest {
    @Test
    fun generateFillsTheWeekAndAvoidsTeacherClashes() {
        val m = TimetableManager()
        val teachers = mapOf(Subject.MATH to 7L, Subject.CHINESE to 8L)
        // Both classes share the same teacher for each subject, so the generator has to spread
        // their periods apart.
        val a = m.generate("c1", "高一(1)班", "高一", teachers)
        val b = m.generate("c2", "高一(2)班", "高一", teachers)
        assertEquals(TimetableManager.DAYS, a.days.size)
        // Each subject appears in the week exactly as many times as SUBJECT_HOURS lists.
        assertEquals(TimetableManager.SUBJECT_HOURS, a.days.flatMap { it.periods }.groupingBy { it.subject }.eachCount())
        for (d in 0 until TimetableManager.DAYS) for (p in 0 until TimetableManager.PERIODS) {
            val x = a.days[d].periods[p].teacherId
            // Empty-teacher periods may share a slot, but a real teacher id never sits in both
            // classes at the same day and period.
            assertTrue(x == null || x != b.days[d].periods[p].teacherId)
        }
        assertEquals(setOf("c1", "c2"), m.timetables.value.keys)
    }

    @Test
    fun setPeriodRefusesClashesAndBadSlots() {
        val m = TimetableManager()
        m.generate("c1", "高一(1)班", "高一")
        m.generate("c2", "高一(2)班", "高一")
        // Teacher 5 takes c1's first period, so placing them in c2's same slot fails, while c2's
        // next period is free.
        assertTrue(m.setPeriod("c1", 0, 0, Subject.PHYSICS, 5L))
        assertEquals(SerializablePeriod(Subject.PHYSICS, 5L), m.timetables.value.getValue("c1").days[0].periods[0])
        assertFalse(m.setPeriod("c2", 0, 0, Subject.PHYSICS, 5L))
        assertTrue(m.setPeriod("c2", 0, 1, Subject.PHYSICS, 5L))
        // Day index 5 is out of range and an unknown class id is refused.
        assertFalse(m.setPeriod("c2", 5, 0, Subject.PHYSICS, null))
        assertFalse(m.setPeriod("nope", 0, 0, Subject.PHYSICS, null))
        // Removing c1 frees teacher 5's slot, so c2 can now take it.
        m.removeTimetable("c1")
        assertTrue(m.setPeriod("c2", 0, 0, Subject.PHYSICS, 5L))
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = TimetableManager()
        m.generate("c1", "高一(1)班", "高一", mapOf(Subject.ENGLISH to 3L))
        val copy = TimetableManager().apply { restore(m.serialize()) }
        assertEquals(m.timetables.value, copy.timetables.value)
    }
}
