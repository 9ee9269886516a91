/*
 * Keeps reputation scores for each ReputationDimension in memory, together with a short list of
 * recent changes. Each contribution updates the dimension's score, level, milestones and monthly
 * growth, then publish pushes a fresh copied ReputationBreakdown into state. monthlyUpdate folds
 * that growth into momentum and returns the month's total. serialize and restore persist the
 * dimensions only, so recent events and the unfinished monthly growth are not carried across a
 * save.
 */
package com.dalroza.xiaozhang.domain.reputation

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class ReputationManager @Inject constructor() {

    /**
     * One mutable DimensionReputation per enum entry. It is replaced as a whole by restore.
     */
    private var dimensions = ReputationDimension.entries.map { DimensionReputation(it) }
    /**
     * Newest first, capped at MAX_EVENTS.
     */
    private val events = ArrayDeque<ReputationEvent>()

    private val _state = MutableStateFlow(ReputationBreakdown())
    val state: StateFlow<ReputationBreakdown> = _state.asStateFlow()

    /**
     * Publishes at once, so state carries every dimension before any contribution arrives.
     */
    init { publish() }

    /** 某维度获得（或失去）声望分，并记入近期变动 */
    fun addContribution(dimension: ReputationDimension, change: Float, reason: String, timestamp: String = "") {
        val d = dimensions.first { it.dimension == dimension }
        // The score cannot drop below zero, but monthlyGrowth below still takes the full change.
        // Score 10 with change −30 gives score 0 and growth −30.
        d.score = (d.score + change).coerceAtLeast(0f)
        d.monthlyGrowth += change
        // Only gains count toward the lifetime total, rounded. A gain of 2.6 adds 3.
        if (change > 0) d.totalContribution += change.roundToLong()
        val newLevel = levelFor(d.score, dimension.maxLevel)
        // Adds one milestone for each multiple of 10 levels crossed upward: level 9 to 12 adds 1.
        // A drop in level never removes milestones.
        if (newLevel / 10 > d.level / 10) d.milestones += newLevel / 10 - d.level / 10
        d.level = newLevel
        events.addFirst(ReputationEvent(dimension, change, reason, timestamp))
        // Trims the oldest events so at most 20 remain.
        while (events.size > MAX_EVENTS) events.removeLast()
        publish()
    }

    /** 月结：本月增长并入势头后清零；返回本月各维度增长之和，供引擎计入学校声誉 */
    fun monthlyUpdate(): Long {
        val total = dimensions.sumOf { it.monthlyGrowth.toDouble() }
        dimensions.forEach {
            // Momentum is a moving blend. Momentum 10 with growth 20 becomes 7 + 6 = 13.
            it.momentum = it.momentum * 0.7f + it.monthlyGrowth * 0.3f
            it.monthlyGrowth = 0f
        }
        publish()
        // The sum is rounded once, so growths of 4.3 and 8.3 return 13.
        return total.roundToLong()
    }

    fun serialize(): String = json.encodeToString(dimensions.map {
        DimensionPersist(it.dimension.name, it.score, it.level, it.momentum, it.totalContribution, it.milestones, it.achievements.toList())
    })

    fun restore(data: String) {
        val saved = if (data.isBlank()) emptyMap()
        else json.decodeFromString<List<DimensionPersist>>(data).associateBy { it.dimension }
        // Dimensions missing from the save start fresh, and saved names that match no entry are
        // dropped. Monthly growth always restarts at 0.
        dimensions = ReputationDimension.entries.map { dim ->
            saved[dim.name]?.let { p ->
                DimensionReputation(dim, p.score, p.level, p.momentum, 0f, p.totalContribution, p.achievements.toMutableList(), p.milestones)
            } ?: DimensionReputation(dim)
        }
        events.clear()
        publish()
    }

    private fun publish() {
        // Each dimension is copied with its own achievements list, so later changes to the live
        // objects do not alter a published snapshot.
        val snapshot = dimensions.map { it.copy(achievements = it.achievements.toMutableList()) }
        _state.value = ReputationBreakdown(
            dimensions = snapshot,
            overallScore = snapshot.map { it.score }.average().toFloat(),
            strength = snapshot.maxByOrNull { it.score }?.dimension,
            weakness = snapshot.minByOrNull { it.score }?.dimension,
            recentEvents = events.toList()
        )
    }

    /**
     * Score 120 gives 120/50 = 2.4, then 2 + 1 = level 3, clamped to the range 1 to maxLevel.
     */
    private fun levelFor(score: Float, maxLevel: Int) = (score / POINTS_PER_LEVEL).toInt().plus(1).coerceIn(1, maxLevel)

    companion object {
        const val POINTS_PER_LEVEL = 50f
        private const val MAX_EVENTS = 20
        private val json = Json { ignoreUnknownKeys = true }
    }
}
