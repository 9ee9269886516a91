/*
 * Tests club founding and the club activity manager, which share one ClubManager. FixedRandom
 * makes every draw predictable, so competition results and invitations are fixed. Activities move
 * through planning, in progress and completed across monthly updates. Competitions resolve on the
 * next update, and the annual review adds an event.
 */
package com.dalroza.xiaozhang.domain.clubactivity

import com.dalroza.xiaozhang.domain.club.ClubManager
import com.dalroza.xiaozhang.domain.club.ClubType
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ClubActivityManagerTest {
    private val clubs = ClubManager()
    private val m = ClubActivityManager(clubs).apply { random = FixedRandom }

    /** nextInt → bound-1（竞赛发挥满分），nextFloat → 0.99（不出邀请） */
    private object FixedRandom : Random() {
        /**
         * Draws that go through raw bits all come out as zero.
         */
        override fun nextBits(bitCount: Int) = 0
        override fun nextInt(until: Int) = until - 1
        override fun nextFloat() = 0.99f
    }

    @Test
    fun clubsAreFoundedOncePerTypeAndCostMonthly() {
        // 4.0 is below the cost of 5.0, and a second club of the same type is refused even with
        // 50. A refusal returns 0.
        assertEquals(0.0, clubs.createClub(ClubType.SCIENCE, 4.0), 0.0)
        assertEquals(5.0, clubs.createClub(ClubType.SCIENCE, 5.0), 0.0)
        assertEquals(0.0, clubs.createClub(ClubType.SCIENCE, 50.0), 0.0)
        // The first monthly update charges 0.5 in upkeep for the single club.
        assertEquals(0.5, clubs.monthlyUpdate(), 0.0)
        assertEquals(12, clubs.clubs.value.single().members)
        val saved = clubs.serialize()
        val copy = ClubManager().apply { restore(saved) }
        assertEquals(clubs.clubs.value, copy.clubs.value)
    }

    @Test
    fun activityGoesFromPlanningToCompletedAndEarnsReputation() {
        assertEquals("no such club", 0.0, m.planActivity("none", ActivityType.EXHIBITION, 10.0), 0.0)
        clubs.createClub(ClubType.ART, 10.0)
        val club = clubs.clubs.value.single()
        // A festival costs 3.0, so 2.0 is refused.
        assertEquals(0.0, m.planActivity(club.id, ActivityType.FESTIVAL, 2.0), 0.0)
        assertEquals(3.0, m.planActivity(club.id, ActivityType.FESTIVAL, 3.0), 0.0)
        assertEquals("one active activity per club", 0.0, m.planActivity(club.id, ActivityType.WORKSHOP, 10.0), 0.0)

        // The activity stays in planning through months 1 and 2, starts in month 3, and completes
        // in month 4.
        m.monthlyUpdate(2000, 1)
        m.monthlyUpdate(2000, 2)
        assertEquals(ActivityStatus.PLANNING, m.state.value.activities.single().status)
        m.monthlyUpdate(2000, 3)
        assertEquals(ActivityStatus.IN_PROGRESS, m.state.value.activities.single().status)
        val r = m.monthlyUpdate(2000, 4)
        // (10 名成员 × 3.0 / 10 + 2) × 1.0 = 5
        assertEquals(5L, r.reputationGained)
        assertEquals(ActivityStatus.COMPLETED, m.state.value.activities.single().status)
        assertEquals(25, clubs.clubs.value.single().skill)
        // Events are listed newest first, so the completion comes before the start.
        assertEquals(listOf(ActivityEventType.ACTIVITY_COMPLETE, ActivityEventType.ACTIVITY_START), m.state.value.events.map { it.type })

        m.planActivity(club.id, ActivityType.WORKSHOP, 10.0)
        val id = m.state.value.activities.last().id
        assertTrue(m.cancelActivity(id))
        // Cancelling the same activity twice fails the second time.
        assertFalse(m.cancelActivity(id))
        m.monthlyUpdate(2000, 5)
        // The update removes both the cancelled and the completed activity.
        assertTrue(m.state.value.activities.isEmpty())
    }

    @Test
    fun competitionResultAwardsAndAnnualReview() {
        clubs.createClub(ClubType.DEBATE, 10.0)
        val club = clubs.clubs.value.single()
        // A city entry costs 2.0 out of 10. The club can hold only one entry at a time.
        assertEquals(2.0, m.enterCompetition(club.id, CompetitionLevel.CITY, 10.0), 0.0)
        assertEquals("already entered", 0.0, m.enterCompetition(club.id, CompetitionLevel.CITY, 10.0), 0.0)
        // 20 + 40 - 40 = 20 → 银奖，10 × 0.6 = 6
        val r = m.monthlyUpdate(2001, 6)
        assertEquals(6L, r.reputationGained)
        val award = m.state.value.awards.single()
        assertEquals(AwardType.SILVER, award.type)
        assertEquals(2001, award.year)
        // The competition is removed once it is resolved.
        assertTrue(m.state.value.competitions.isEmpty())

        // The review adds 3 reputation and puts its event at the front of the list.
        assertEquals(3L, m.annualReview(2001).reputationGained)
        assertEquals(ActivityEventType.ANNUAL_REVIEW, m.state.value.events.first().type)
        val copy = ClubActivityManager(clubs).apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
    }
}
