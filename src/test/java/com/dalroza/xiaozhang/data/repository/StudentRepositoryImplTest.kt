/*
 * Tests the student repository's queries against the database. Five students in school "s1" cover
 * the cases the queries tell apart: assigned or unassigned to a class, sick, fatigued, suspended,
 * graduated, and graduated with year 0. The tests then check assignment, promotion, updates,
 * cleanup of old records, and enrolment of a new intake.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.DbTest
import com.dalroza.xiaozhang.domain.model.HealthStatus
import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.model.StudentTrait
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StudentRepositoryImplTest : DbTest() {

    /**
     * Builds a student with every required field filled in, so each test case overrides only the
     * fields it checks.
     */
    private fun student(id: String, satisfaction: Float = 70f, intelligence: Float = 60f) = Student(
        studentId = id, schoolId = "s1", realName = id, gradeLevel = "高一", enrollYear = 2024,
        moral = 60f, intelligence = intelligence, physical = 60f, art = 60f, labor = 60f,
        satisfaction = satisfaction
    )

    @Test
    fun queriesSelectWhatTheyName() = runBlocking {
        students.insertStudents(listOf(
            student("a", satisfaction = 80f).copy(classId = "c1", courseEnrollmentsJson = "[\"c12\"]"),
            student("b", satisfaction = 60f).copy(classId = "c1", sickRemainingDays = 2, traits = listOf(StudentTrait.LAZY)),
            student("c").copy(status = "suspended", fatigueRemainingDays = 1),
            student("d", intelligence = 100f).copy(classId = "c1", isGraduated = true, graduatedYear = 2023, finalSatisfaction = 90f),
            student("e").copy(isGraduated = true, graduatedYear = 0)
        ))
        assertEquals(listOf("a", "b", "c", "d", "e"), students.getAllStudents("s1").map { it.studentId })
        // Graduated d and e are excluded from the current students. Suspended c is also dropped
        // from the active students.
        assertEquals(listOf("a", "b", "c"), students.getCurrentStudents("s1").map { it.studentId })
        assertEquals(listOf("a", "b"), students.getActiveStudents("s1").map { it.studentId })
        // Only c is current and has no class. d's class does not count once d has graduated.
        assertEquals(listOf("c"), students.getUnassignedStudents("s1").map { it.studentId })
        assertEquals(listOf("a", "b"), students.getStudentsByClass("c1").map { it.studentId })
        assertEquals(listOf("a"), students.getStudentsByCourse("c12").map { it.studentId })
        // e is graduated with year 0, which is what puts it among the dropouts. d and e both count
        // as recent graduates.
        assertEquals(listOf("e"), students.getRecentDropouts("s1").map { it.studentId })
        assertEquals(listOf("d", "e"), students.getRecentGraduates("s1").map { it.studentId })

        val b = students.getStudentsByClass("c1")[1]
        // b has sick days remaining, and that maps to SICK when b is read back.
        assertEquals(HealthStatus.SICK to listOf(StudentTrait.LAZY), b.healthStatus to b.traits)
        // The active count is 3 even though the active list has only a and b, so the count
        // includes suspended c.
        assertEquals(3, students.getActiveStudentCount("s1"))
        assertEquals(3, students.observeActiveStudentCount("s1").first())
        assertEquals(2, students.getClassStudentCount("c1"))
        // c1's current students score (80 + 60) / 2 = 70. A class with no students yields 0 rather
        // than failing.
        assertEquals(70f, students.getClassAvgSatisfaction("c1"), 1e-4f)
        assertEquals(0f, students.getClassAvgSatisfaction("empty"), 0f)
        assertEquals(1 to 1, students.getSickStudentCount("s1") to students.getFatiguedStudentCount("s1"))
        assertEquals(2, students.getGraduateCount("s1"))
        // The graduate average equals d's final satisfaction of 90.
        assertEquals(90f, students.getAverageGraduateRating("s1"), 1e-4f)

        students.assignStudentToClass("c", "c2", "高二")
        students.promoteStudents(listOf("a", "b", "d"), "高二")
        // d is passed to the promotion but no longer shows among the 高二 students because d has
        // graduated. c reaches 高二 through its class assignment.
        assertEquals(listOf("a", "b", "c"), students.getStudentsByGrade("s1", "高二").map { it.studentId })
        assertEquals(1, students.getClassStudentCount("c2"))

        students.updateStudent(students.getStudentsByClass("c2")[0].copy(satisfaction = 10f))
        assertEquals(10f, students.getStudentsByClass("c2")[0].satisfaction, 0f)
        // d (2023) and e (year 0) are removed, while current students stay.
        students.cleanupOldRecords("s1", 2023)
        assertEquals(listOf("a", "b", "c"), students.getAllStudents("s1").map { it.studentId })
    }

    @Test
    fun newStudentsEnrolInTheFirstGrade() = runBlocking {
        // New students are enrolled into 高一 without a class. Each one gets at least one trait and
        // starts healthy.
        val enrolled = students.enrollNewStudents("s1", 5, 2024)
        assertEquals(enrolled.map { it.studentId }.toSet(),
            students.getUnassignedStudents("s1").map { it.studentId }.toSet())
        assertEquals(5, students.getGradeStudentCount("s1", "高一"))
        assertTrue(enrolled.all { it.traits.isNotEmpty() && it.healthStatus == HealthStatus.HEALTHY })
        students.deleteBySchool("s1")
        assertTrue(students.observeCurrentStudents("s1").first().isEmpty())
    }
}
