/*
 * Tests SuggestionBoxManager with FixedDrawRandom, so each monthly update draws a known value
 * instead of a random one. A draw of 0f submits a suggestion whose submitter and urgency follow
 * the fixed int, while 0.9f submits none. The tests check adopting, ignoring and the penalty for
 * letting a suggestion expire.
 */
package com.dalroza.xiaozhang.domain.suggestion

import com.dalroza.xiaozhang.domain.engine.FixedDrawRandom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SuggestionBoxManagerTest {
    /**
     * A draw of 0.9f produces no new suggestion, so months run with it only age the existing ones.
     */
    private val none = FixedDrawRandom(0.9f)

    @Test
    fun adoptChargesIgnorePenalizesAndOnlyPendingCount() {
        val m = SuggestionBoxManager()
        m.monthlyUpdate(FixedDrawRandom(0f, int = 2)) // a parent's HIGH suggestion
        m.monthlyUpdate(FixedDrawRandom(0f))          // a teacher's LOW suggestion
        val (high, low) = m.suggestions.value
        assertEquals(SubmitterType.PARENT to SuggestionUrgency.HIGH, high.submitterType to high.urgency)
        // Adopting the HIGH suggestion costs 6, so cash of 5 returns null and cash of 6 returns
        // the 6 charged.
        assertNull(m.adopt(high.id, cash = 5.0))
        assertEquals(6.0, m.adopt(high.id, cash = 6.0)!!, 0.0)
        // Once a suggestion is adopted it is no longer pending, so ignoring it returns null.
        assertNull(m.ignore(high.id))
        val p = m.ignore(low.id)!!
        // Ignoring the LOW suggestion returns a penalty of 1 that names that suggestion's id.
        assertEquals(listOf(low.id.toFloat(), 1f), listOf(p.suggestionId.toFloat(), p.penaltyAmount))
        assertEquals(SubmitterType.TEACHER, p.submitterType)
        assertEquals(listOf(SuggestionStatus.RESOLVED, SuggestionStatus.IGNORED), m.suggestions.value.map { it.status })
    }

    @Test
    fun unansweredSuggestionsExpireWithAPenalty() {
        val m = SuggestionBoxManager()
        m.monthlyUpdate(FixedDrawRandom(0f, int = 3)) // CRITICAL, expires after 2 months
        val s = m.suggestions.value.single()
        assertEquals(2, s.monthsLeft)
        // With two months left, the first quiet month only counts down and yields no penalty.
        assertTrue(m.monthlyUpdate(none).isEmpty())
        // The second month expires the CRITICAL suggestion with a penalty of 8, and later months
        // add nothing for it.
        val p = m.monthlyUpdate(none).single()
        assertEquals(8f, p.penaltyAmount)
        assertEquals(SuggestionStatus.EXPIRED, m.suggestions.value.single().status)
        assertTrue(m.monthlyUpdate(none).isEmpty())
    }
}
