/*
 * Runs the full GameEngine against a TestGraph under Robolectric, with every float draw at 0.999
 * so the random features stay off. Each test starts a new game in setUp and then drives it either
 * with advanceDay or with the real-time clock. The tests read repositories and manager states to
 * check the month rollover's finance entries, pausing and the saving hold, save and load, the
 * school-year graduation, and bankruptcy with its single bailout. tearDown closes the graph after
 * every test.
 */
package com.dalroza.xiaozhang.domain.engine

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import com.dalroza.xiaozhang.domain.model.FacilityType
import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.policy.AdmissionPolicy
import com.dalroza.xiaozhang.domain.seasonal.Season
import com.dalroza.xiaozhang.domain.model.TeachingIntensity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class GameEngineTest {
    /**
     * Rebuilt in setUp for each test, so no game state carries over between tests.
     */
    private lateinit var g: TestGraph
    private val engine get() = g.engine

    @Before
    fun setUp() = runBlocking {
        g = TestGraph()
        engine.random = FixedDrawRandom(0.999f) // no random events, crises or dropouts
        engine.newGame("测试中学", "李校长")
    }

    @After
    fun tearDown() = g.close()

    /**
     * The non-null assertion relies on newGame in setUp having created the school.
     */
    private suspend fun school() = g.schools.getSchool()!!

    @Test
    fun newGameThenDaysAndAMonthPass() = runBlocking {
        val start = school()
        assertEquals(3, g.teachers.getTeacherCount(start.id))
        val students = g.students.getActiveStudents(start.id)
        // Every student in the new game already belongs to a class.
        assertTrue(students.isNotEmpty() && students.all { it.classId.isNotEmpty() })
        val stock = g.stocks.getStocks(start.id).first()
        assertEquals(6, g.research.getMethods(start.id).size)
        assertEquals(Season.AUTUMN, engine.seasonalActivityManager.state.value.season)

        assertTrue(engine.buyFacility(FacilityType.LIBRARY))
        assertTrue(engine.startCampaign(2.0, 1))
        // This stops one day short of the rollover. The game starts on day 1, so DAYS - 1 advances
        // reach day DAYS in the same month and write one price-history row per advanced day.
        repeat(DAYS - 1) { engine.advanceDay() }
        assertEquals(listOf(start.currentYear, start.currentMonth, DAYS), school().let { listOf(it.currentYear, it.currentMonth, it.currentDay) })
        assertEquals(DAYS - 1, g.stocks.getPriceHistory(stock.id, start.id, 100).size)
        // A delta of 0.0 demands that the stock price actually moved.
        assertNotEquals(stock.currentPrice, g.stocks.getStocks(start.id).first { it.id == stock.id }.currentPrice, 0.0)

        // This advance crosses into the next month, where income and expenses are booked. The cash
        // change must equal income minus expenses from the finance breakdown.
        val before = school().cash
        engine.advanceDay()
        val now = school()
        assertEquals(listOf(start.currentMonth + 1, 1), listOf(now.currentMonth, now.currentDay))
        val finance = engine.financialReportManager.state.value
        val salaries = g.teachers.getTeachers(start.id).sumOf { it.salary }
        // Salaries are scaled by the policy cost multiplier, and tuition is 0.2 per student, so 30
        // students would give 6.0.
        assertEquals(salaries * engine.schoolPolicyManager.effects.value.costMultiplier, finance.expenseBreakdown.getValue("教师工资"), 1e-9)
        assertEquals(students.size * 0.2, finance.incomeBreakdown.getValue("学费"), 1e-9)
        // The campaign started with 2.0 for one month is charged in full and is inactive
        // afterwards.
        assertEquals(2.0, finance.expenseBreakdown.getValue("招生推广"), 1e-9)
        assertTrue(finance.expenseBreakdown.getValue("设施维护") > 0)
        assertEquals(finance.incomeBreakdown.values.sum() - finance.expenseBreakdown.values.sum(), now.cash - before, 1e-6)
        assertFalse(engine.marketingCampaigns.value.single().isActive)
        assertTrue(engine.facilities.value.single().condition < 100f)
    }

    @Test
    fun clockRunsPausesAndHoldsWhileSaving() = runBlocking {
        // day() packs month * 100 + day, so a month rollover also counts as a change. advances()
        // samples it before and after a 300 ms sleep.
        fun day() = runBlocking { school().let { it.currentMonth * 100 + it.currentDay } }
        fun advances(): Boolean { val d = day(); Thread.sleep(300); return day() != d }
        // At speed 200, at least one day is expected to pass within the 300 ms window.
        engine.setSpeed(200f)
        engine.start()
        assertTrue(advances())
        engine.pauseGame()
        assertTrue(engine.isPaused.value)
        // The short sleep gives a tick that was already running time to land before stillness is
        // measured.
        Thread.sleep(100)
        assertFalse(advances())
        engine.resumeGame()
        assertTrue(advances())
        // The saving flag holds the clock just as a pause does.
        engine.setSaving(true)
        Thread.sleep(100)
        assertFalse(advances())
        engine.setSaving(false)
        assertTrue(advances())
    }

    @Test
    fun saveTurnsLoadRestoresDateCashAndManagers() = runBlocking {
        // The state is saved after five days with INTENSIVE teaching and a garden. The game then
        // diverges with RELAXED teaching, a library and a full month, so the load has something to
        // undo.
        repeat(5) { engine.advanceDay() }
        engine.teachingManager.setIntensity(TeachingIntensity.INTENSIVE)
        assertTrue(engine.buyFacility(FacilityType.GARDEN))
        engine.setSaving(true)
        val saved = school()
        // saveGame takes slot 1 together with the school's name, date, cash and reputation.
        assertTrue(g.saveManager.saveGame(1, saved.name, saved.currentYear, saved.currentMonth, saved.cash, saved.reputation))
        engine.setSaving(false)

        engine.teachingManager.setIntensity(TeachingIntensity.RELAXED)
        assertTrue(engine.buyFacility(FacilityType.LIBRARY))
        repeat(DAYS) { engine.advanceDay() }
        assertNotEquals(saved.cash, school().cash, 1e-9)

        // Loading runs in two steps: the save manager restores slot 1, then engine.loadGame
        // rebuilds the engine from it. The intensity and facility checks show that manager state
        // came back, not just the school row.
        assertTrue(g.saveManager.loadGame(1))
        assertTrue(engine.loadGame())
        val loaded = school()
        assertEquals(listOf(saved.currentYear, saved.currentMonth, saved.currentDay), listOf(loaded.currentYear, loaded.currentMonth, loaded.currentDay))
        assertEquals(saved.cash, loaded.cash, 1e-9)
        assertEquals(TeachingIntensity.INTENSIVE, engine.teachingManager.config.value.intensity)
        assertEquals(listOf(FacilityType.GARDEN), engine.facilities.value.map { it.type })
    }

    @Test
    fun schoolYearGraduatesWithTheAdmissionBonusAndOpensClassesUnderItsCap() = runBlocking {
        // INTIMATE admission is expected to keep new classes at 15 students or fewer.
        engine.schoolPolicyManager.setAdmissionPolicy(AdmissionPolicy.INTIMATE)
        val start = school()
        val seniors = g.students.getActiveStudents(start.id)
        // Every student is moved into the last grade. The date is set to the last day of the month
        // before SCHOOL_YEAR_START, so a single advanceDay triggers the school-year turn.
        g.students.promoteStudents(seniors.map { it.studentId }, Student.GRADE_LEVELS.last())
        g.schools.setDate(start.currentYear, GameEngine.SCHOOL_YEAR_START - 1, DAYS)
        engine.advanceDay()

        val batch = engine.alumniNetwork.batches.value.single()
        assertEquals(seniors.size, batch.totalStudents)
        // Each graduating score is intelligence times 1.15, capped at 100. For example, 90 gives
        // 100 and 80 gives 92.
        assertEquals(seniors.map { minOf(100f, it.intelligence * 1.15f) }.average().toFloat(), batch.averageScore, 1e-3f)
        val newClasses = g.students.getStudentsByGrade(start.id, Student.GRADE_LEVELS.first()).groupBy { it.classId }
        // The incoming grade is split into more than one class, and none exceeds 15 students.
        assertTrue(newClasses.size > 1 && newClasses.values.all { it.size <= 15 })
    }

    @Test
    fun bankruptcyEndsTheGameAndOneBailoutIsGranted() = runBlocking {
        val detector = g.gameOverDetector
        // A solvent school is refused a bailout.
        assertEquals(BailoutResult.FAILED, detector.requestBailout())
        g.schools.updateSchool(school().copy(cash = -500.0))
        // A full month with negative cash leads to bankruptcy.
        repeat(DAYS) { engine.advanceDay() }
        assertEquals(GameOverReason.BANKRUPT, detector.gameOverReason.value)

        // Once the game is over, the clock may run, but the day must stay the same.
        engine.setSpeed(200f)
        engine.start()
        val day = school().currentDay
        Thread.sleep(200)
        assertEquals(day, school().currentDay)
        engine.stop()

        // The cast fails the test unless SUCCESS comes back. The one bailout leaves 0 remaining,
        // lifts cash above zero and clears the game-over reason.
        val granted = detector.requestBailout() as BailoutResult.SUCCESS
        assertEquals(0, granted.bailoutsRemaining)
        assertTrue(school().cash > 0)
        assertNull(detector.gameOverReason.value)

        // A second bankruptcy is caught by check() directly and can no longer be bailed out.
        g.schools.updateSchool(school().copy(cash = -1.0))
        assertEquals(GameOverReason.BANKRUPT, detector.check())
        assertEquals(BailoutResult.NO_BAILOUTS_LEFT, detector.requestBailout())
    }

    private companion object {
        /**
         * The month length, used to land exactly on a rollover.
         */
        const val DAYS = GameEngine.DAYS_PER_MONTH
    }
}
