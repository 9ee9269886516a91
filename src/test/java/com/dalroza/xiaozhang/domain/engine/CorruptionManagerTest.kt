/*
 * Tests the corruption manager with fixed draws: 0.99 means the act is not noticed, and 0 means it
 * is exposed. Each act adds money and evidence. Exposure files a case that the next daily update
 * investigates, with a fine, a reputation loss and a suspension that blocks further acts until it
 * counts down.
 */
package com.dalroza.xiaozhang.domain.engine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CorruptionManagerTest {

    @Test
    fun unnoticedActPaysOutAndLeavesEvidence() {
        val m = CorruptionManager()
        val r = m.performCorruptAct(CorruptionOption.ADMISSION_FEE, FixedDrawRandom(0.99f))
        assertEquals(CorruptActResult(true, 8.0, false), r)
        // Personal funds start at 10 and gain the 8.
        assertEquals(18.0, m.principal.value.personalFunds, 0.0)
        assertEquals(12f, m.principal.value.evidence)
        assertNull(m.dailyUpdate(FixedDrawRandom(0.99f))) // evidence 12 gives 0.6% a day
        // Evidence decays by 0.1 on a day without discovery.
        assertEquals(11.9f, m.principal.value.evidence, 0.001f)
    }

    @Test
    fun exposureLeadsToInvestigationSuspensionAndRefusal() {
        val m = CorruptionManager()
        m.performCorruptAct(CorruptionOption.ACCEPT_GIFT, FixedDrawRandom(0.99f))
        val caught = m.performCorruptAct(CorruptionOption.EMBEZZLE_FUNDS, FixedDrawRandom(0f))
        assertFalse(caught.success)
        assertTrue(caught.immediatelyExposed)
        // The gift's 2 is kept, while the exposed embezzlement pays nothing.
        assertEquals(12.0, m.principal.value.personalFunds, 0.0)
        val inv = m.dailyUpdate(FixedDrawRandom(0.99f))!! // a filed case is always investigated
        assertEquals(8.0, inv.fineAmount, 0.0) // 1.5 x illicit gain 2 + 5
        assertEquals(174L, inv.reputationLoss)
        assertEquals(30, inv.suspensionDays)
        assertEquals(inv, m.investigation.value)
        val p = m.principal.value
        // The fine takes 12 down to 4, and the illicit gain is reset to 0.
        assertEquals(listOf(4.0, 0.0), listOf(p.personalFunds, p.totalIllicitGain))
        assertEquals(30, p.suspendedDaysLeft)
        val refused = m.performCorruptAct(CorruptionOption.ACCEPT_GIFT, FixedDrawRandom(0.99f))
        assertEquals(CorruptActResult(false, 0.0, false, "停职期间无法行使职权"), refused)
        m.dailyUpdate(FixedDrawRandom(0.99f))
        assertEquals(29, m.principal.value.suspendedDaysLeft)
        m.dismissInvestigation()
        assertNull(m.investigation.value)
    }

    @Test
    fun personalPurchasesNeedPersonalFunds() {
        val m = CorruptionManager()
        // 11.0 exceeds the 10 in personal funds, while 4.0 is paid from them.
        assertFalse(m.purchasePersonalItem("名表", 11.0))
        assertTrue(m.purchasePersonalItem("西装", 4.0))
        assertEquals(6.0, m.principal.value.personalFunds, 0.0)
    }
}
