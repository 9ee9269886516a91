/*
 * Runs ExamManager.monthlyUpdate over three students with intelligence 100, 70 and 0 in two
 * classes. An exam is held in April but not in March. A result carries a record with ranks, pass
 * rate and class averages, plus the low scorers and a reputation delta, and the manager keeps
 * records and per-student scores in its state. The file also checks that harder difficulty lowers
 * scores and that state survives serialize and restore after a student is removed.
 */
package com.dalroza.xiaozhang.domain.exam

import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.policy.ExamDifficulty
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExamManagerTest {
    private fun student(id: String, intelligence: Float, classId: String) =
        Student(id, "s", id, classId, "高一", enrollYear = 2024, moral = 50f, intelligence = intelligence, physical = 50f, art = 50f, labor = 50f)

    /**
     * a is in class rocket while b and c are in class normal, so classAverages must have exactly
     * these two keys.
     */
    private val students = listOf(student("a", 100f, "rocket"), student("b", 70f, "normal"), student("c", 0f, "normal"))

    @Test
    fun examMonthScoresRanksAndFeedsReputationAndDropout() {
        val m = ExamManager()
        assertNull(m.monthlyUpdate(students, emptyMap(), 1f, ExamDifficulty.NORMAL, 2024, 3))
        // Class rocket gets a 1.4 factor and every student a 1.3 factor, yet under HARD difficulty
        // the top score is still 100. c falls below passing, which gives a pass rate of 2/3 and
        // makes c the only low scorer.
        val r = m.monthlyUpdate(students, mapOf("rocket" to 1.4f), 1.3f, ExamDifficulty.HARD, 2024, 4, Random(1))!!
        assertEquals(ExamType.MIDTERM, r.record.type)
        assertEquals(100f, r.record.highestScore, 0f)
        assertEquals(listOf("c"), r.lowScorerIds)
        assertEquals(1, m.scoresOf("a").single().rank)
        assertEquals(3, m.scoresOf("c").single().rank)
        assertEquals(2f / 3f, r.record.passRate, 1e-4f)
        assertEquals(setOf("rocket", "normal"), r.record.classAverages.keys)
        // The delta is (average - 60) / 10 * 1.15, so an average of 70 gives 1.15.
        assertEquals((r.record.averageScore - 60f) / 10f * 1.15f, r.academicReputationDelta, 1e-4f)
        assertEquals(listOf(r.record), m.state.value.records)
    }

    @Test
    fun harderExamsLowerScores() {
        // Both runs use the same seed, so difficulty is the only difference.
        val easy = ExamManager().monthlyUpdate(students, emptyMap(), 1f, ExamDifficulty.EASY, 2024, 6, Random(2))!!
        val hard = ExamManager().monthlyUpdate(students, emptyMap(), 1f, ExamDifficulty.EXTREME, 2024, 6, Random(2))!!
        assertTrue(easy.record.averageScore > hard.record.averageScore)
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = ExamManager()
        m.monthlyUpdate(students, emptyMap(), 1f, ExamDifficulty.NORMAL, 2024, 11)
        // Removing b drops its scores, so the restored copy holds only a and c.
        m.removeStudents(listOf("b"))
        val copy = ExamManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
        assertEquals(setOf("a", "c"), copy.state.value.scores.keys)
    }
}
