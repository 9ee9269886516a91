/*
 * Tests spending relationship on connection actions: the cash cost, the result scaled by influence
 * and relationship, the minimum relationship, and monthly recovery.
 */
package com.dalroza.xiaozhang.domain.engine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ConnectionManagerTest {

    @Test
    fun performingSpendsRelationshipUntilRefused() {
        val m = ConnectionManager()
        val funding = m.availableActions().first { it.connection.id == "edu_bureau" && it.purpose == ConnectionPurpose.GOVERNMENT_FUNDING }
        assertEquals(5.0, funding.cost, 0.0)
        assertNull(m.perform(funding, cash = 4.0))
        assertEquals(ConnectionManager.ConnectionResult(6.0, 0), m.perform(funding, cash = 5.0)) // 20 influence x 60% x 0.5
        // Funding spends 20 of the starting 60 relationship. Media coverage then spends another
        // 20.
        assertEquals(40, m.connections.value.first().relationship)
        val press = m.availableActions().first { it.connection.id == "edu_bureau" && it.purpose == ConnectionPurpose.MEDIA_COVERAGE }
        assertEquals(ConnectionManager.ConnectionResult(0.0, 24), m.perform(press, cash = 100.0))
        assertNull(m.perform(funding, cash = 100.0)) // relationship 20 is below the minimum
        repeat(2) { m.monthlyUpdate() }
        // Two monthly updates restore 10 relationship. At 30, funding yields 20 × 30% × 0.5 = 3.0.
        assertEquals(30, m.connections.value.first().relationship)
        assertEquals(ConnectionManager.ConnectionResult(3.0, 0), m.perform(funding, cash = 100.0))
    }
}
