/*
 * Tests ReputationManager's per-dimension scores. addContribution moves a score, its level and the
 * strongest dimension, and logs the reason newest first. monthlyUpdate returns the month's net
 * growth and folds it into momentum. State round-trips through serialize and restore, and
 * restoring an empty string resets it.
 */
package com.dalroza.xiaozhang.domain.reputation

import org.junit.Assert.assertEquals
import org.junit.Test

class ReputationManagerTest {
    /**
     * Looks up one dimension's entry and throws if that dimension is missing.
     */
    private fun ReputationBreakdown.of(d: ReputationDimension) = dimensions.first { it.dimension == d }

    @Test
    fun contributionsMoveScoreLevelStrengthAndLog() {
        val m = ReputationManager()
        m.addContribution(ReputationDimension.SPORTS, 120f, "运动会夺冠")
        m.addContribution(ReputationDimension.ARTS, -30f, "演出事故")
        val s = m.state.value
        assertEquals(120f, s.of(ReputationDimension.SPORTS).score)
        assertEquals(3, s.of(ReputationDimension.SPORTS).level)
        assertEquals(0f, s.of(ReputationDimension.ARTS).score) // never below zero
        assertEquals(ReputationDimension.SPORTS, s.strength)
        // The log is newest first, so the ARTS entry comes ahead of the SPORTS one.
        assertEquals(listOf("演出事故", "运动会夺冠"), s.recentEvents.map { it.reason })
        // SPORTS at 120 is the only nonzero score, and it alone yields an overall score of 24.
        assertEquals(24f, s.overallScore)
    }

    @Test
    fun monthlyUpdateReturnsGrowthAndFoldsItIntoMomentum() {
        val m = ReputationManager()
        m.addContribution(ReputationDimension.ACADEMIC, 40f, "考试")
        m.addContribution(ReputationDimension.MANAGEMENT, -10f, "事故")
        // The update returns the net growth of 40 - 10 = 30. Monthly growth then resets to 0,
        // ACADEMIC momentum reaches 12, and an update with no contributions returns 0.
        assertEquals(30L, m.monthlyUpdate())
        val a = m.state.value.of(ReputationDimension.ACADEMIC)
        assertEquals(0f, a.monthlyGrowth)
        assertEquals(12f, a.momentum, 0.001f)
        assertEquals(0L, m.monthlyUpdate())
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = ReputationManager()
        m.addContribution(ReputationDimension.SOCIAL_SERVICE, 500f, "志愿服务")
        m.monthlyUpdate()
        // 500 points reach level 11 and one milestone.
        assertEquals(11 to 1, m.state.value.of(ReputationDimension.SOCIAL_SERVICE).let { it.level to it.milestones })
        val saved = m.serialize()
        val other = ReputationManager().apply { restore(saved) }
        assertEquals(m.state.value.dimensions, other.state.value.dimensions)
        // An empty string resets every dimension instead of keeping the old state.
        other.restore("")
        assertEquals(0f, other.state.value.of(ReputationDimension.SOCIAL_SERVICE).score)
    }
}
