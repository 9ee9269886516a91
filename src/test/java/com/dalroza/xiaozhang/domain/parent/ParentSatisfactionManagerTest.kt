/*
 * Tests ParentSatisfactionManager with FixedDrawRandom. monthlyUpdate takes a complaint rate,
 * raises complaints, moves satisfaction and schedules meetings. handleComplaint and holdMeeting
 * return the cash charged, or null when they refuse, and dismissComplaint lowers satisfaction.
 * State also round-trips through its JSON.
 */
package com.dalroza.xiaozhang.domain.parent

import com.dalroza.xiaozhang.domain.engine.FixedDrawRandom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ParentSatisfactionManagerTest {

    @Test
    fun monthlyUpdateRaisesComplaintsByRateAndSchedulesMeetings() {
        val m = ParentSatisfactionManager()
        assertTrue(m.monthlyUpdate(0f, FixedDrawRandom(0f)).isEmpty()) // relaxed teaching: no complaints
        assertEquals(61f, m.state.value.satisfaction)
        // With an int draw of 1, the raised complaint has severity 2.
        m.monthlyUpdate(0.12f, FixedDrawRandom(0.5f, int = 1))
        val c = m.state.value.complaints.single()
        assertEquals(2, c.severity)
        m.monthlyUpdate(0f, FixedDrawRandom(0f))
        assertEquals(60f, m.state.value.satisfaction) // the open complaint costs its severity each month
        m.monthlyUpdate(0f, FixedDrawRandom(0f))
        assertEquals(1, m.state.value.scheduledMeetings.size) // every fourth month
    }

    @Test
    fun complaintsAndMeetingsChargeCashOrAreRefused() {
        val m = ParentSatisfactionManager()
        // Starts from satisfaction 50, one complaint of severity 3 costing 6, and one meeting
        // costing 3.
        m.restore("""{"satisfaction":50,"complaints":[{"id":1,"parentName":"王女士","content":"x","severity":3,"handlingCost":6}],
            "scheduledMeetings":[{"id":2,"title":"家长会","cost":3}]}""")
        // Cash must cover the cost, so 5 is refused. 6 is charged and raises satisfaction by 6 to
        // 56, and a complaint that has been handled cannot be handled again.
        assertNull(m.handleComplaint(1, cash = 5.0))
        assertEquals(6.0, m.handleComplaint(1, cash = 6.0)!!, 0.0)
        assertEquals(56f, m.state.value.satisfaction)
        assertNull(m.handleComplaint(1, cash = 100.0))
        // Word of mouth follows satisfaction: 56 is AVERAGE. After the meeting lifts it by 5 to
        // 61, it is GOOD.
        assertEquals(WordOfMouthLevel.AVERAGE, m.state.value.wordOfMouth)
        assertEquals(3.0, m.holdMeeting(2, cash = 3.0)!!, 0.0)
        assertEquals(61f, m.state.value.satisfaction)
        assertEquals(WordOfMouthLevel.GOOD, m.state.value.wordOfMouth)
        assertTrue(m.state.value.meetingRecords.single().held)
    }

    @Test
    fun dismissLowersSatisfactionAndStateRoundTrips() {
        val m = ParentSatisfactionManager()
        // A rate of 1 with a draw of 0 forces exactly one complaint, and dismissing it leaves
        // satisfaction at 58.
        m.monthlyUpdate(1f, FixedDrawRandom(0f))
        val id = m.state.value.complaints.single().id
        assertTrue(m.dismissComplaint(id))
        assertEquals(58f, m.state.value.satisfaction)
        val restored = ParentSatisfactionManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, restored.state.value)
    }
}
