/*
 * Tests one monthly update of the rival schools with the lowest random swing, the player's rank
 * before and after it, and a serialize and restore round trip.
 */
package com.dalroza.xiaozhang.domain.competitor

import com.dalroza.xiaozhang.domain.engine.FixedDrawRandom
import org.junit.Assert.assertEquals
import org.junit.Test

class CompetitorEngineTest {

    @Test
    fun monthlyGrowthRankingAndRoundTrip() {
        val e = CompetitorEngine()
        assertEquals(3, e.playerRank(1000))
        e.monthlyUpdate(FixedDrawRandom(0f)) // lowest swing: growth rate - 3%
        val c = e.competitors.value.first()
        assertEquals(2946L, c.reputation) // 3000 x (1 + 0.012 - 0.03)
        // The price falls by the same 1.8%, from 48 to 47.136.
        assertEquals(48.0 * 0.982 - 48.0, c.priceChange, 1e-9)
        // After the update, a player with 0 reputation ranks behind every competitor.
        assertEquals(6, e.playerRank(0))
        val restored = CompetitorEngine().apply { restore(e.serialize()) }
        assertEquals(e.competitors.value, restored.competitors.value)
    }
}
