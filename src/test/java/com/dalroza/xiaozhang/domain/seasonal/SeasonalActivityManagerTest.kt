/*
 * Tests SeasonalActivityManager with a seeded Random. monthlyUpdate opens each activity in its
 * month under the id TYPE-year and later expires it into history, and startActivity charges cash
 * to begin one. Each activity then runs its own mini-game flow: acts for the cultural fest, steps
 * and questions for the science fair, ticks and taps for the race, and arguments for the debate.
 * finishGame returns the result and its gains, clears the current activity and logs the score.
 */
package com.dalroza.xiaozhang.domain.seasonal

import com.dalroza.xiaozhang.domain.minigame.CulturalFestPhase
import com.dalroza.xiaozhang.domain.minigame.ScienceFairPhase
import com.dalroza.xiaozhang.domain.minigame.TacticCard
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SeasonalActivityManagerTest {
    /**
     * Seed 3 makes the mini-game outcomes repeatable.
     */
    private val m = SeasonalActivityManager().apply { random = Random(3) }

    /**
     * Runs the activity's month so it becomes available, and returns its id.
     */
    private fun open(type: ActivityType, year: Int = 2000): String {
        m.monthlyUpdate(year, type.month)
        return "${type.name}-$year"
    }

    @Test
    fun calendarOpensAndExpiresActivities() {
        // April opens the science fair. June opens the debate and expires the science fair into
        // history with score 0, so starting it afterwards charges nothing.
        assertEquals(listOf("本月可举办科技节"), m.monthlyUpdate(2000, 4))
        assertEquals(Season.SPRING, m.state.value.season)
        assertTrue(m.monthlyUpdate(2000, 5).isEmpty())
        val msgs = m.monthlyUpdate(2000, 6)
        assertEquals(listOf("本月可举办辩论赛", "科技节已过期"), msgs)
        assertEquals(0f, m.state.value.history.single().score, 0f)
        assertEquals(0.0, m.startActivity("SCIENCE_FAIR-2000", 100.0), 0.0)
        assertEquals("not enough cash", 0.0, m.startActivity("DEBATE-2000", 1.0), 0.0)
        // restore gets 6 alongside the saved text, the month that was just updated.
        val copy = SeasonalActivityManager().apply { restore(m.serialize(), 6) }
        assertEquals(m.state.value, copy.state.value)
    }

    @Test
    fun culturalFestPlayedToResult() {
        // The fest costs 6, and starting the same id a second time returns 0.
        assertEquals(6.0, m.startActivity(open(ActivityType.CULTURAL_FEST), 6.0), 0.0)
        assertEquals(0.0, m.startActivity("CULTURAL_FEST-2000", 6.0), 0.0)
        val acts = m.culturalFest.value!!.availableActs
        m.toggleAct(acts[0]); m.toggleAct(acts[1])
        m.confirmActs()
        assertEquals("needs 3 acts", CulturalFestPhase.SELECT_ACTS, m.culturalFest.value!!.phase)
        m.toggleAct(acts[2])
        m.confirmActs()
        // Moving the act at index 0 to index 2 shifts the others forward, so [a0, a1, a2] becomes
        // [a1, a2, a0].
        m.moveAct(0, 2)
        assertEquals(listOf(acts[1], acts[2], acts[0]), m.culturalFest.value!!.orderedActs)
        m.startPerformance()
        m.performNextAct(); m.performNextAct()
        // finishGame returns null until all three acts have been performed.
        assertNull("not finished", m.finishGame())
        m.performNextAct()
        val fest = m.culturalFest.value!!
        assertEquals(CulturalFestPhase.SHOW_RESULTS, fest.phase)
        // The total is the average of the three act scores.
        assertEquals(fest.actResults.sumOf { it.score } / 3, fest.totalScore)
        val out = m.finishGame()!!
        assertEquals(fest.totalScore.toFloat(), out.result.performanceScore, 0f)
        assertEquals(ActivityType.CULTURAL_FEST, out.result.activityType)
        // Finishing clears the current activity, logs the score and leaves nothing available.
        assertNull(m.current.value)
        assertEquals(out.result.performanceScore, m.state.value.history.single().score, 0f)
        assertTrue(m.state.value.available.isEmpty())
    }

    @Test
    fun scienceFairScoresStepOrderAndAnswers() {
        m.startActivity(open(ActivityType.SCIENCE_FAIR), 10.0)
        val project = m.scienceFair.value!!.availableProjects.first()
        m.selectProject(project)
        // Placing every step in the project's own order scores 100 and moves the fair on to
        // PRESENTATION.
        project.steps.forEach { m.placeStep(it) }
        assertEquals(ScienceFairPhase.PRESENTATION, m.scienceFair.value!!.phase)
        assertEquals(100f, m.scienceFair.value!!.experimentScore, 0f)
        // lastAnswerResult is 1 for a right answer and 0 for a wrong one.
        m.answerQuestion(project.questions[0].correctIndex)
        assertEquals(1, m.scienceFair.value!!.lastAnswerResult)
        m.answerQuestion(project.questions[1].correctIndex + 1)
        assertEquals(0, m.scienceFair.value!!.lastAnswerResult)
        val out = m.finishGame()!!
        // One right answer out of two after a perfect experiment scores 80, which brings 8
        // reputation and 2.4 satisfaction.
        assertEquals(80f, out.result.performanceScore, 1e-4f)
        assertEquals(8L, out.reputationGained)
        assertEquals(2.4f, out.satisfactionGained, 1e-4f)
    }

    @Test
    fun raceWithPerfectTapsWinsAndDebateRunsFourRounds() {
        m.startActivity(open(ActivityType.SPORTS_MEET), 10.0, sportsSpeciality = true)
        m.chooseTactic(TacticCard.RHYTHM)
        // A tick of 0.6 opens a tap prompt. The next tick passes with no tap and is judged a miss.
        m.raceTick(0.6f)
        assertTrue(m.race.value!!.state.promptActive)
        m.raceTick(0.5f)
        assertEquals("untapped beat is a miss", "失误", m.race.value!!.state.lastJudgement)
        // Each pass ticks the beat position to exactly 0.5 and taps, so every remaining beat is
        // hit on time until the race finishes.
        while (!m.race.value!!.state.finished) { m.raceTick(0.5f - m.race.value!!.state.beatPosition); m.raceTap() }
        val race = m.race.value!!
        assertEquals(1, race.state.participants.single { it.isPlayer }.rank)
        val out = m.finishGame()!!
        assertTrue(out.result.performanceScore >= 90f && out.result.specialAchievement)
        // Reputation is a base of 8 plus 4 more on this winning run.
        assertEquals(8L + 4L, out.reputationGained)

        // Using 2001 gives a fresh id. Four arguments finish the debate, whose score is the
        // player's share of all points times 100.
        m.startActivity(open(ActivityType.DEBATE, 2001), 10.0)
        repeat(4) { m.playArgument(m.debate.value!!.hand.first()) }
        val debate = m.debate.value!!
        assertTrue(debate.finished)
        assertEquals(4, debate.rounds.size)
        assertEquals(debate.playerTotal * 100f / (debate.playerTotal + debate.opponentTotal), m.finishGame()!!.result.performanceScore, 1e-4f)
    }
}
