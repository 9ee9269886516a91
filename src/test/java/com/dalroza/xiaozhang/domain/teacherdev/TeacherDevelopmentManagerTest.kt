/*
 * Tests TeacherDevelopmentManager, which keeps a profile for each synced teacher plus a list of
 * running trainings. Monthly updates charge for trainings, count them down and grant credits and
 * skill growth when they finish. Promotion checks run in a fixed order: the teacher must exist,
 * then have enough seniority, then a good enough evaluation, then enough credits. An annual review
 * month rewards strong teachers and lets weak ones leave, and the whole state survives serialize
 * and restore.
 */
package com.dalroza.xiaozhang.domain.teacherdev

import com.dalroza.xiaozhang.domain.model.Subject
import com.dalroza.xiaozhang.domain.model.Teacher
import com.dalroza.xiaozhang.domain.model.TeacherGrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TeacherDevelopmentManagerTest {
    /**
     * Sets all four skill values to the same number, with salary 1.0 and a January hire.
     */
    private fun teacher(id: Long, grade: TeacherGrade, skill: Float, hireYear: Int = 2024) =
        Teacher(id, "s", "老师$id", true, Subject.MATH, grade, skill, skill, skill, skill, salary = 1.0, hireYear = hireYear, hireMonth = 1)

    /**
     * Syncs the given teachers at January 2024, so their service is counted from that month.
     */
    private fun manager(vararg t: Teacher) = TeacherDevelopmentManager().apply { syncTeachers(t.toList(), 2024, 1) }

    @Test
    fun trainingRunsMonthlyThenGrantsCreditsAndGrowth() {
        val m = manager(teacher(1, TeacherGrade.B, 60f))
        assertTrue(m.assignTraining(1, TrainingProgram.BACKBONE))
        // A teacher can hold only one training at a time, and an unknown id is refused too.
        assertFalse(m.assignTraining(1, TrainingProgram.SCHOOL_BASED))
        assertFalse(m.assignTraining(99, TrainingProgram.SCHOOL_BASED))
        // A month of BACKBONE costs 1.5 and leaves 1 month to run, so it finishes on the next
        // update.
        assertEquals(1.5, m.monthlyUpdate(2024, 2).expenses, 1e-9)
        assertEquals(1, m.state.value.trainings.single().remainingMonths)
        val done = m.monthlyUpdate(2024, 3)
        assertEquals(TeacherDevEventType.TRAINING_COMPLETE, done.events.single().type)
        assertTrue(m.state.value.trainings.isEmpty())
        val p = m.state.value.profiles.single()
        // Finishing BACKBONE grants 12 credits, and the two updates count as 2 months of service.
        assertEquals(12, p.credits)
        assertEquals(2, p.monthsOfService)
        // takeSkillGrowth hands back the finished trainings' growth by teacher id and empties it,
        // so a second call returns nothing.
        assertEquals(mapOf(1L to TrainingProgram.BACKBONE.growth), m.takeSkillGrowth())
        assertTrue(m.takeSkillGrowth().isEmpty())
    }

    @Test
    fun promotionChecksSeniorityThenEvaluationThenCredits() {
        // Teacher 1 was hired in the current year, teacher 2 in 2020 with low skill, and teacher 3
        // in 1990 at grade S with full skill.
        val m = manager(teacher(1, TeacherGrade.C, 80f), teacher(2, TeacherGrade.C, 20f, hireYear = 2020), teacher(3, TeacherGrade.S, 100f, hireYear = 1990))
        assertEquals(PromotionResult.NOT_FOUND, m.tryPromotion(9))
        assertEquals(PromotionResult.INSUFFICIENT_SENIORITY, m.tryPromotion(1))
        // Evaluating low-skill teacher 2 leaves a score below the bar, so promotion stops at the
        // evaluation check.
        m.conductEvaluation(2)
        assertEquals(PromotionResult.LOW_EVALUATION, m.tryPromotion(2))
        // profiles[2] is the third synced teacher, whose grade S starts them at SENIOR.
        assertEquals(TeacherTitle.SENIOR, m.state.value.profiles[2].title)
        assertTrue(m.conductEvaluation(3) >= TeacherTitle.PROFESSOR.evalNeeded)
        // Teacher 3 passes seniority and evaluation but has 0 credits against the 70 that
        // PROFESSOR needs.
        assertEquals(PromotionResult.INSUFFICIENT_CREDITS, m.tryPromotion(3))
        val req = m.getPromotionRequirements(3)!!
        assertEquals(TeacherTitle.PROFESSOR, req.nextTitle)
        assertEquals(70, req.creditsNeeded)
        // Two OVERSEAS trainings, each given six monthly updates, earn the 70 credits; the second
        // can only be assigned once the first has finished.
        m.assignTraining(3, TrainingProgram.OVERSEAS)
        repeat(6) { m.monthlyUpdate(2024, 2) }
        m.assignTraining(3, TrainingProgram.OVERSEAS)
        repeat(6) { m.monthlyUpdate(2024, 2) }
        assertEquals(PromotionResult.SUCCESS, m.tryPromotion(3))
        // PROFESSOR is the top title, so a further attempt reports MAX_LEVEL and there are no more
        // requirements.
        assertEquals(PromotionResult.MAX_LEVEL, m.tryPromotion(3))
        assertNull(m.getPromotionRequirements(3))
    }

    @Test
    fun annualReviewRewardsPromotesAndLetsWeakTeachersGo() {
        val m = manager(teacher(1, TeacherGrade.C, 90f, hireYear = 2020), teacher(2, TeacherGrade.C, 10f))
        // In the review month, teacher 2 (skill 10) leaves and is reported by name, and the
        // profile list drops them.
        val r = m.monthlyUpdate(2024, TeacherDevelopmentManager.REVIEW_MONTH)
        assertEquals(listOf("老师2"), r.departures)
        assertEquals(listOf(1L), m.state.value.profiles.map { it.teacherId })
        assertTrue(r.events.any { it.type == TeacherDevEventType.AWARD })
        // Teacher 1 has enough service since 2020 but no credits, so the review promotes nobody.
        assertEquals(emptyList<String>(), r.promotions) // seniority met, credits still 0
        assertEquals(PromotionResult.INSUFFICIENT_CREDITS, m.tryPromotion(1))
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = manager(teacher(1, TeacherGrade.A, 70f))
        m.assignTraining(1, TrainingProgram.MANAGEMENT)
        m.conductEvaluation(1)
        val copy = TeacherDevelopmentManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
        // The restored copy still holds the MANAGEMENT training, so a second training is refused.
        assertFalse(copy.assignTraining(1, TrainingProgram.OVERSEAS))
    }
}
