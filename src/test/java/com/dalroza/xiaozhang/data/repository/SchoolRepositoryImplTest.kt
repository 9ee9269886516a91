/*
 * Tests the repositories from DbTest against a fresh in-memory database: the school row's life
 * cycle, hiring by recruitment channel, one-time unlocking of research methods, and course storage
 * by status.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.DbTest
import com.dalroza.xiaozhang.domain.model.Course
import com.dalroza.xiaozhang.domain.model.TeacherGrade
import com.dalroza.xiaozhang.ui.teacher.RecruitmentChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SchoolRepositoryImplTest : DbTest() {

    @Test
    fun newSchoolIsStoredAndItsCashReputationAndDateChange() = runBlocking {
        // A new database has no school.
        assertNull(schools.getSchool())
        val school = schools.createSchool("实验中学", "李校长")
        assertEquals(school, schools.getSchool())
        assertEquals(school, schools.getSchoolFlow().first())

        schools.addCash(50.0)
        schools.deductCash(20.0)
        schools.addReputation(-30)
        schools.setDate(2025, 3, 12)
        val changed = schools.getSchool()!!
        // The net cash change is +50 - 20 = +30, compared with a 1e-9 tolerance for double
        // rounding.
        assertEquals(school.cash + 30.0, changed.cash, 1e-9)
        assertEquals(school.reputation - 30, changed.reputation)
        assertEquals(Triple(2025, 3, 12), Triple(changed.currentYear, changed.currentMonth, changed.currentDay))

        // updateSchool stores clubJson exactly as given.
        schools.updateSchool(changed.copy(clubJson = "{\"clubs\":[]}"))
        assertEquals("{\"clubs\":[]}", schools.getSchool()!!.clubJson)

        // A new game replaces the old school.
        val next = schools.createSchool("二中", "王校长")
        assertEquals(next, schools.getSchool())
    }

    @Test
    fun teachersAreHiredByChannelWithinCashAndHeadcount() = runBlocking {
        val school = schools.createSchool("实验中学", "李校长")
        val first = teachers.createInitialTeachers(school)
        assertEquals(first, teachers.getTeachers(school.id))
        assertEquals(first.map { it.id }.toSet().size, 3)

        // Both refusals return null and store nothing. 14.9 of cash is too little for a
        // headhunter, and a limit of 3 is already met by the three initial teachers; the count
        // check confirms this.
        assertNull(teachers.recruitTeacher(school.copy(cash = 14.9), RecruitmentChannel.HEADHUNTER))
        assertNull(teachers.recruitTeacher(school.copy(maxTeachers = 3), RecruitmentChannel.AD))
        assertEquals(3, teachers.getTeacherCount(school.id))

        // Each of four headhunter hires comes out as grade A or S and can be read back by id.
        repeat(4) {
            val hired = teachers.recruitTeacher(school, RecruitmentChannel.HEADHUNTER)!!
            assertTrue(hired.grade == TeacherGrade.A || hired.grade == TeacherGrade.S)
            assertEquals(hired, teachers.getTeacherById(hired.id))
        }
        val tired = first[0].copy(fatigue = 80f)
        teachers.updateTeacher(tired)
        teachers.deleteTeacher(first[1].id)
        // After the second teacher is deleted, filtering to the initial ids leaves the updated
        // first and the unchanged third, in that order.
        assertEquals(listOf(tired, first[2]), teachers.getTeachers(school.id).filter { it.id in first.map { t -> t.id } })
    }

    @Test
    fun methodsUnlockOnceAndOnlyWhenCashCoversTheCost() = runBlocking {
        // Calling twice still gives 6 methods, so initialization adds no duplicates.
        research.initializeDefaultMethods("s1")
        research.initializeDefaultMethods("s1")
        val methods = research.getMethods("s1")
        assertEquals(6, methods.size)
        assertTrue(methods.none { it.isUnlocked })

        val cheapest = methods.first()
        // Unlocking returns the cost when cash covers it exactly. It returns null when cash is 0.1
        // short, when the method is already unlocked, or when the id is unknown.
        assertNull(research.unlockMethod(cheapest.id, cheapest.cost - 0.1))
        assertEquals(cheapest.cost, research.unlockMethod(cheapest.id, cheapest.cost)!!, 0.0)
        assertNull(research.unlockMethod(cheapest.id, 1000.0))
        assertNull(research.unlockMethod("nope", 1000.0))
        assertEquals(listOf(cheapest.id), research.getUnlockedMethods("s1").map { it.id })
        assertEquals(1, research.getMethodsFlow("s1").first().count { it.isUnlocked })
    }

    @Test
    fun coursesRoundTripAndFilterByStatus() = runBlocking {
        // A local builder, so each round-trip check compares against an identical expected value.
        fun course(id: String, status: String) = Course(id, "课程$id", "数学", "奥数", "CLASS", "LOCAL", "S",
            status = status, teamIds = listOf(1L, 2L), methodIds = listOf("m"), problemCount = 1, schoolId = "s1")
        courses.insertCourses(listOf(course("a", Course.STATUS_PREPARING), course("b", Course.STATUS_TESTING),
            course("c", Course.STATUS_RELEASED)))
        assertEquals(course("a", Course.STATUS_PREPARING), courses.getCourseById("a"))
        // Active means preparing or testing. The ids are sorted because the query order is not
        // relied on.
        assertEquals(listOf("a", "b"), courses.getActiveCourses("s1").map { it.id }.sorted())
        assertEquals(listOf("c"), courses.getReleasedCourses("s1").map { it.id })
        // Two calls starting from a problem count of 1 end at 0.
        courses.fixBugs("a")
        courses.fixBugs("a")
        courses.updateMarketingSpend("a", 5.0)
        val a = courses.getCourseById("a")!!
        assertEquals(0 to 5.0, a.problemCount to a.marketingSpend)
        courses.deleteCourse("b")
        // After b is deleted, the flow lists the remaining two courses.
        assertEquals(2, courses.getCoursesBySchoolFlow("s1").first().size)
    }
}
