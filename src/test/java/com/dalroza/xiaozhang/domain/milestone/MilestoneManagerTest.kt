/*
 * Tests MilestoneManager against a StudentRepository built as a JDK dynamic proxy. The proxy
 * answers three counts, and the active-student count comes from a mutable field.
 */
package com.dalroza.xiaozhang.domain.milestone

import com.dalroza.xiaozhang.domain.repository.StudentRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MilestoneManagerTest {
    /**
     * The active-student count the proxy reports, which the test changes between updates.
     */
    private var students = 0

    /**
     * Only these three method names get answers, and every other call returns null.
     */
    private val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StudentRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getActiveStudentCount" -> students
            "getGraduateCount" -> 120
            "getAverageSatisfaction" -> 70f
            else -> null
        }
    } as StudentRepository

    @Test
    fun progressComesFromStudentDataAndStaysReached() = runBlocking {
        val m = MilestoneManager(repo)
        students = 150
        // 150 students and 120 graduates reach both 100 milestones but not 500. A reached entry
        // records the update time 5.
        assertEquals(listOf(Milestone.STUDENTS_100, Milestone.GRADUATES_100), m.update("s1", now = 5L))
        val p = m.progress.value.associateBy { it.id }
        assertEquals(MilestoneProgress("STUDENTS_500", 150, 500), p["STUDENTS_500"])
        assertEquals(MilestoneProgress("STUDENTS_100", 150, 100, true, 5L), p["STUDENTS_100"])
        // After the count falls to 20, nothing new is reached. STUDENTS_100 keeps its reached
        // state, its value of 150 and its time of 5.
        students = 20
        assertEquals(emptyList<Milestone>(), m.update("s1", now = 6L))
        assertEquals(MilestoneProgress("STUDENTS_100", 150, 100, true, 5L), m.progress.value.first())
        val restored = MilestoneManager(repo).apply { restore(m.serialize()) }
        assertEquals(m.progress.value, restored.progress.value)
    }
}
