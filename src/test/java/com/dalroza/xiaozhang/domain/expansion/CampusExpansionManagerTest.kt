/*
 * Exercises CampusExpansionManager's construction lifecycle. startConstruction charges a zone's
 * cost, or returns 0 when cash is short. monthlyUpdate moves the zone through its phases, and
 * accelerateConstruction spends cash to skip ahead. A finished zone wears down and can be
 * repaired. A second test checks the zone limit per campus level, the cost of an upgrade and how
 * capacity scales, and ends with a serialize and restore round trip.
 */
package com.dalroza.xiaozhang.domain.expansion

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CampusExpansionManagerTest {
    /**
     * JUnit creates a new test instance per method, so each test gets a fresh manager.
     */
    private val m = CampusExpansionManager()

    @Test
    fun constructionAdvancesThroughPhasesToCompletion() {
        // 59 is below the library's cost, so 0 is charged and no zone is added. The garden costs
        // 20 and needs 3 months.
        assertEquals(0.0, m.startConstruction(CampusZoneType.LIBRARY, 59.0), 0.0)
        assertEquals(20.0, m.startConstruction(CampusZoneType.GARDEN, 100.0), 0.0)
        val id = m.state.value.zones.single().id
        assertEquals(3, m.state.value.zones.single().monthsLeft)

        m.monthlyUpdate(2000, 1)
        assertEquals(ConstructionPhase.FOUNDATION, m.state.value.zones.single().phase)
        // The return value is the amount charged: 4 out of the 10 offered. Acceleration moves
        // FOUNDATION on to STRUCTURE.
        assertEquals(4.0, m.accelerateConstruction(id, 10.0), 1e-9)
        assertEquals(ConstructionPhase.STRUCTURE, m.state.value.zones.single().phase)
        // The next update finishes the garden with a satisfaction bonus of 2 and one message.
        // Accelerating a finished zone then charges nothing.
        val r = m.monthlyUpdate(2000, 2)
        assertEquals(listOf(id), r.completedZones.map { it.id })
        assertEquals(2f, r.satisfactionBonus, 0f)
        assertEquals(listOf("竣工：校园花园建成投入使用"), r.messages)
        assertEquals(0.0, m.accelerateConstruction(id, 100.0), 0.0)
        assertEquals(1, m.state.value.completedZones.size)

        m.monthlyUpdate(2000, 3)
        // One month after completion, condition drops from 100 to 99. Repairing the lost point
        // costs 20 × 0.2 × 0.01 = 0.04, and a second repair finds nothing to do.
        assertEquals(99f, m.state.value.zones.single().condition, 0f)
        assertEquals(20.0 * 0.2 * 0.01, m.repairZone(id, 100.0), 1e-6)
        assertEquals("nothing to repair", 0.0, m.repairZone(id, 100.0), 0.0)
    }

    @Test
    fun campusLevelLimitsZonesAndScalesCapacity() {
        // Five dormitories fill the starting limit, so a sixth is refused. A campus upgrade costs
        // 200, and 199 is refused. After the upgrade, another dormitory is accepted for 40.
        repeat(5) { m.startConstruction(CampusZoneType.DORMITORY, 1000.0) }
        assertEquals("max zones reached", 0.0, m.startConstruction(CampusZoneType.DORMITORY, 1000.0), 0.0)
        assertEquals(0.0, m.upgradeCampusLevel(199.0), 0.0)
        assertEquals(200.0, m.upgradeCampusLevel(200.0), 0.0)
        assertEquals(40.0, m.startConstruction(CampusZoneType.DORMITORY, 1000.0), 0.0)
        repeat(5) { m.monthlyUpdate(2001, it + 1) }
        assertEquals(6, m.state.value.completedZones.size)
        // Capacity is 300 per dormitory times 1.2 after the upgrade: 6 × 300 × 1.2 = 2160.
        assertEquals((6 * 300 * 1.2f).toInt(), m.state.value.totalCapacity)
        assertTrue(m.state.value.events.size > 6)
        assertFalse(m.state.value.events.first().title.isEmpty())

        val copy = CampusExpansionManager().apply { restore(m.serialize()) }
        assertEquals(m.state.value, copy.state.value)
    }
}
