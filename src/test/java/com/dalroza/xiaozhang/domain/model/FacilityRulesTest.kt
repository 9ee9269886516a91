/*
 * Covers FacilityRules. buy, upgrade and repair each return a new facility list with the cost, or
 * null when cash is short or nothing applies. monthlyWear lowers condition, while bonuses and
 * totalMaintenance add up values over the whole list.
 */
package com.dalroza.xiaozhang.domain.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FacilityRulesTest {
    @Test
    fun buyUpgradeRepairCharge() {
        // A library costs 40, so 39.9 is refused.
        assertNull(FacilityRules.buy(emptyList(), FacilityType.LIBRARY, 39.9))
        val bought = FacilityRules.buy(emptyList(), FacilityType.LIBRARY, 40.0)!!
        assertEquals(40.0, bought.cost, 0.0)
        val id = bought.facilities.single().id

        // Upgrading to level 2 costs 20, which is half the purchase price, and 19 is refused.
        val up = FacilityRules.upgrade(bought.facilities, id, 100.0)!!
        assertEquals(20.0, up.cost, 1e-9)
        assertEquals(2, up.facilities.single().level)
        assertNull(FacilityRules.upgrade(bought.facilities, id, 19.0))
        assertNull(FacilityRules.upgrade(listOf(Facility(FacilityType.LIBRARY, level = FacilityRules.MAX_LEVEL)), "x", 1e9))

        assertNull("nothing to repair", FacilityRules.repair(bought.facilities, id, 100.0))
        // A month of wear takes condition from 100 to 98. Repair then costs 40 × 0.3 × 0.02 = 0.24
        // and restores condition to 100.
        val worn = FacilityRules.monthlyWear(bought.facilities)
        assertEquals(98f, worn.single().condition, 0f)
        val repaired = FacilityRules.repair(worn, id, 100.0)!!
        assertEquals(40 * 0.3 * 0.02, repaired.cost, 1e-6)
        assertEquals(100f, repaired.facilities.single().condition, 0f)
    }

    @Test
    fun bonusesCountOnlyOperationalFacilitiesByLevel() {
        val list = listOf(
            Facility(FacilityType.LABORATORY, level = 2),
            Facility(FacilityType.CANTEEN, condition = 21f),
            Facility(FacilityType.SPORTS_FIELD, condition = 20f)
        )
        // The level-2 laboratory gives 0.10 teaching quality. The canteen at condition 21 yields
        // the 3 satisfaction, while the sports field at 20 adds nothing.
        val b = FacilityRules.bonuses(list)
        assertEquals(0.10f, b.teachingQuality, 1e-6f)
        assertEquals(3f, b.satisfaction, 0f)
        assertEquals(0f, b.reputation, 0f)
        // Maintenance is charged for all three facilities, including the one at condition 20, and
        // it scales with level: 1.5 × 2 + 1.0 + 1.5 = 5.5.
        assertEquals(1.5 * 2 + 1.0 + 1.5, FacilityRules.totalMaintenance(list), 1e-9)
    }
}
