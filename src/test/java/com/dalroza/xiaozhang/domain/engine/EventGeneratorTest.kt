/*
 * Drives both event generators with FixedDrawRandom so every draw is fixed. EventGenerator yields
 * an event only when the float draw clears the given chance. It logs direct events to history at
 * once and parks a choice event as pending until choose resolves it, and it allows one pending
 * choice at a time. StockEventGenerator returns a new event object on each hit.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.EventConsequence
import com.dalroza.xiaozhang.domain.model.EventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test

class EventGeneratorTest {

    @Test
    fun directEventsGoToHistoryChoiceEventsWaitForAChoice() {
        val g = EventGenerator()
        // A float draw of 0.2 does not clear the 0.1 chance, so nothing is generated; a draw of 0
        // does.
        assertNull(g.generate(0.1f, FixedDrawRandom(0.2f)))
        val gift = g.generate(0.1f, FixedDrawRandom(0f))!!
        assertEquals(EventConsequence(cashChange = 20.0), gift.consequence)
        assertEquals(listOf(gift), g.history.value)
        // With an int draw of 4, the generator picks an event that the next asserts expect to be a
        // CHOICE.
        val petition = g.generate(0.1f, FixedDrawRandom(0f, int = 4))!!
        assertEquals(EventType.CHOICE, petition.type)
        assertEquals(petition, g.pendingEvent.value)
        assertNull(g.generate(0.1f, FixedDrawRandom(0f, int = 5))) // one pending choice at a time
        // Option index 2 yields no consequence and leaves the event pending, so choose(1) below
        // can still resolve it.
        assertNull(g.choose(2))
        assertEquals(EventConsequence(reputationChange = -5, satisfactionChange = -3f), g.choose(1))
        assertNull(g.pendingEvent.value)
        // History is newest first, so the resolved petition sits ahead of the gift and carries the
        // chosen option.
        assertEquals("维持现状", g.history.value.first().chosen!!.text)
    }

    @Test
    fun stockEventsAreFreshCopiesOrNothing() {
        val g = StockEventGenerator()
        assertNull(g.generate(0.05f, FixedDrawRandom(0.05f)))
        val a = g.generate(0.05f, FixedDrawRandom(0f))!!
        assertEquals(StockEventGenerator.RANDOM_STOCK, a.affectedStockId)
        // Changing the first event must not reach the next one: the second still starts with 5
        // remaining days.
        a.remainingDays = 0
        val b = g.generate(0.05f, FixedDrawRandom(0f))!!
        assertNotSame(a, b)
        assertEquals(5, b.remainingDays)
    }
}
