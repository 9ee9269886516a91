/*
 * Tests hosting academic conferences: the cash and reputation requirements, one conference per
 * month, and the rewards paid in the following monthly updates.
 */
package com.dalroza.xiaozhang.domain.conference

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AcademicConferenceManagerTest {
    @Test
    fun hostingChecksCashReputationAndOncePerMonth() {
        val m = AcademicConferenceManager()
        assertNull(m.hostConference(ConferenceType.CITY, cash = 5.0, reputation = 500, year = 2024, month = 3))
        assertNull(m.hostConference(ConferenceType.CITY, cash = 100.0, reputation = 100, year = 2024, month = 3))
        // The city conference returns its cost of 8.0 and adds one collaboration and one news
        // item.
        assertEquals(8.0, m.hostConference(ConferenceType.CITY, 100.0, 500, 2024, 3)!!, 0.0)
        // A second conference in the same month is refused, whatever its type.
        assertNull(m.hostConference(ConferenceType.DISTRICT, 100.0, 500, 2024, 3))
        assertEquals(1, m.state.value.collaborations.size)
        assertEquals(1, m.state.value.news.size)
    }

    @Test
    fun monthlyUpdatePaysHostingOnceAndCollaborationsEveryMonth() {
        val m = AcademicConferenceManager()
        m.hostConference(ConferenceType.CITY, 100.0, 500, 2024, 3)
        m.hostConference(ConferenceType.DISTRICT, 100.0, 500, 2024, 4)
        // The first update pays the one-time amounts of 15 and 5 plus the collaboration amounts of
        // 2 and 1. Later updates pay only 2 + 1 = 3.
        assertEquals(15L + 5L + 2L + 1L, m.monthlyUpdate())
        assertEquals(3L, m.monthlyUpdate())
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = AcademicConferenceManager()
        m.hostConference(ConferenceType.NATIONAL, 100.0, 2000, 2024, 5)
        val copy = AcademicConferenceManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
    }
}
