/*
 * Tests the class manager: setup cost and naming, unique head teachers, three placement strategies
 * with seat limits, yearly promotion, and a round trip through serialize and restore.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.ClassStrategy
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.domain.model.Student
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ClassManagerTest {
    /**
     * The positional arguments are id, school "s" and name id. Only the intelligence, art,
     * physical and grade scores matter for placement.
     */
    private fun student(id: String, intelligence: Float, art: Float = 0f, physical: Float = 0f, grade: String = "高一") =
        Student(id, "s", id, gradeLevel = grade, enrollYear = 2024, moral = 50f, intelligence = intelligence, physical = physical, art = art, labor = 50f)

    @Test
    fun createClassChargesSetupCostOrRefuses() {
        val m = ClassManager()
        // Creating a rocket class costs 15.0, so 10 cash is refused with null.
        assertNull(m.createClass("高一", ClassTier.ROCKET, cash = 10.0))
        assertEquals(15.0, m.createClass("高一", ClassTier.ROCKET, cash = 20.0)!!, 0.0)
        m.createClass("高一", ClassTier.NORMAL, 20.0)
        // Classes are numbered in order within their grade.
        assertEquals(listOf("高一(1)班", "高一(2)班"), m.classes.value.map { it.name })
        // The rocket class and the normal class together cost 4.0 a month.
        assertEquals(4.0, m.monthlyCost(), 0.0)
    }

    @Test
    fun headTeacherIsUniquePerTeacher() {
        val m = ClassManager()
        m.createClass("高一", ClassTier.KEY, 99.0)
        m.createClass("高一", ClassTier.KEY, 99.0)
        val (a, b) = m.classes.value.map { it.id }
        assertTrue(m.setHeadTeacher(a, 7L))
        // Teacher 7 already heads class a, and a class id that does not exist is refused.
        assertFalse(m.setHeadTeacher(b, 7L))
        assertFalse(m.setHeadTeacher("nope", 8L))
        assertEquals(7L, m.classes.value.first().headTeacherId)
    }

    @Test
    fun strategiesPlaceStudentsWithinCapacity() {
        val m = ClassManager()
        m.createClass("高一", ClassTier.ROCKET, 99.0)
        m.createClass("高一", ClassTier.ART, 99.0)
        m.createClass("高二", ClassTier.NORMAL, 99.0)
        val (rocket, art, g2) = m.classes.value.map { it.id }
        val kids = listOf(student("low", 10f), student("top", 95f), student("mid", 60f), student("painter", 20f, art = 90f))
        // rocket has 2 seats left, art has 0: the two best go to rocket, the rest spill nowhere
        val streamed = m.assignStudents(kids, ClassStrategy.STREAMED, mapOf(rocket to 28, art to 35))
        // Students are ranked by intelligence: top (95) and mid (60) take rocket's last two seats.
        // low and painter get no class at all.
        assertEquals(mapOf("top" to rocket, "mid" to rocket), streamed)
        val bySubject = m.assignStudents(kids, ClassStrategy.SUBJECT_BASED)
        // Subject-based placement sends painter to the art class for its art score of 90 and top
        // to the rocket class.
        assertEquals(art, bySubject["painter"])
        assertEquals(rocket, bySubject["top"])
        val other = m.assignStudents(listOf(student("x", 50f, grade = "高二")), ClassStrategy.BALANCED)
        // The 高二 student goes only to the 高二 class.
        assertEquals(mapOf("x" to g2), other)
    }

    @Test
    fun promotionGraduatesSeniorClassesAndMovesOthersUp() {
        val m = ClassManager()
        m.createClass("高一", ClassTier.NORMAL, 99.0)
        m.createClass("高三", ClassTier.NORMAL, 99.0)
        val senior = m.classes.value[1].id
        // The 高三 class is returned as graduated and removed, and the 高一 class is renamed along
        // with its grade.
        assertEquals(listOf(senior), m.promoteClasses())
        assertEquals(listOf("高二(1)班" to "高二"), m.classes.value.map { it.name to it.gradeLevel })
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = ClassManager()
        m.createClass("高一", ClassTier.SPORTS, 99.0)
        m.setHeadTeacher(m.classes.value[0].id, 3L)
        val copy = ClassManager().apply { restore(m.serialize()) }
        assertEquals(m.classes.value, copy.classes.value)
    }
}
