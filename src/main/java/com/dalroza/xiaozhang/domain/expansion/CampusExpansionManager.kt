/*
 * Tracks the campus level, zones that are building or finished, and an event log, all in one
 * StateFlow of ExpansionState. Each spending method checks the cash it is given and returns the
 * amount it charged, or 0 when it refuses and leaves state unchanged; the caller deducts that
 * amount. monthlyUpdate advances every unfinished zone, wears down zones finished earlier, logs
 * zones that drop below condition 30, and reports new completions and new log lines. State
 * round-trips as JSON.
 */
package com.dalroza.xiaozhang.domain.expansion

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.json.Json

/**
 * Generated serializer for ExpansionEvent, used so the events list can be stored inside
 * ExpansionState.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = ExpansionEvent::class)
object ExpansionEventSerializer

@Serializable
data class ExpansionState(
    val campusLevel: CampusLevel = CampusLevel.SINGLE_CAMPUS,
    val zones: List<CampusZone> = emptyList(),
    val events: List<@Serializable(with = ExpansionEventSerializer::class) ExpansionEvent> = emptyList(),
    val year: Int = 0,
    val month: Int = 0
) {
    /**
     * These getters split zones by phase and filter the list again on every read.
     */
    val constructionZones: List<CampusZone> get() = zones.filter { !it.isCompleted }
    val completedZones: List<CampusZone> get() = zones.filter { it.isCompleted }
    /** 已建成功能区的基础容量之和乘以校区等级的容量加成 */
    val totalCapacity: Int get() = (completedZones.sumOf { it.type.baseCapacity } * campusLevel.capacityBonus).toInt()
}

@Singleton
class CampusExpansionManager @Inject constructor() {
    private val _state = MutableStateFlow(ExpansionState())
    val state: StateFlow<ExpansionState> = _state.asStateFlow()

    /** 升级到下一校区等级；已是最高级或现金不足返回 0，否则返回花费（万元） */
    fun upgradeCampusLevel(cash: Double): Double {
        val s = _state.value
        // The next level is the next enum entry by ordinal, so enum order defines the upgrade
        // path. At the last entry nothing happens.
        val next = CampusLevel.entries.getOrNull(s.campusLevel.ordinal + 1) ?: return 0.0
        if (cash < next.unlockCostWan) return 0.0
        // The event carries the year and month stored at the last monthlyUpdate, not the caller's
        // current date.
        _state.value = s.copy(campusLevel = next).log("校区升级", "升级为${next.displayName}，可建${next.maxZones}个功能区")
        return next.unlockCostWan
    }

    /** 开工建设；功能区已达上限或现金不足返回 0 */
    fun startConstruction(type: CampusZoneType, cash: Double): Double {
        val s = _state.value
        // The zone cap counts every zone, including those still under construction.
        if (s.zones.size >= s.campusLevel.maxZones || cash < type.baseCostWan) return 0.0
        _state.value = s.copy(zones = s.zones + CampusZone(type)).log("开工建设", "${type.displayName}开工，预计${type.buildMonths}个月")
        return type.baseCostWan
    }

    /** 加急施工：花费基础成本的 20%，推进一个月的进度 */
    fun accelerateConstruction(zoneId: String, cash: Double): Double {
        val s = _state.value
        val zone = s.zones.find { it.id == zoneId }?.takeIf { !it.isCompleted } ?: return 0.0
        // The cost is fixed whatever the progress, e.g. a base cost of 100 gives 20 per
        // acceleration.
        val cost = zone.type.baseCostWan * 0.2
        if (cash < cost) return 0.0
        // advance also logs the completion if this step finishes the zone.
        _state.value = s.advance(zoneId)
        return cost
    }

    /** 维修已建成功能区；无损耗或现金不足返回 0 */
    fun repairZone(zoneId: String, cash: Double): Double {
        val s = _state.value
        val zone = s.zones.find { it.id == zoneId }?.takeIf { it.isCompleted } ?: return 0.0
        // The cost scales with the missing condition, e.g. a base of 100 at condition 70 gives 100
        // × 0.2 × 30 / 100 = 6. A zone at condition 100 costs 0 and the repair is refused.
        val cost = zone.type.baseCostWan * 0.2 * (100f - zone.condition) / 100.0
        if (cost <= 0.0 || cash < cost) return 0.0
        _state.value = s.copy(zones = s.zones.map { if (it.id == zoneId) it.copy(condition = 100f) else it })
        return cost
    }

    /** 每月：推进施工、已建成区域损耗（跌破 30 时提醒） */
    fun monthlyUpdate(year: Int, month: Int): ExpansionMonthlyResult {
        // Year and month are set first so events logged this month carry them. before is the
        // snapshot used to detect what changed this month.
        val before = _state.value.copy(year = year, month = month)
        var s = before
        for (zone in before.constructionZones) s = s.advance(zone.id)
        s = s.copy(zones = s.zones.map { z ->
            if (z.isCompleted && before.zones.any { it.id == z.id && it.isCompleted }) z.copy(condition = (z.condition - 1f).coerceAtLeast(0f)) else z
        })
        // The warning fires only in the month condition crosses from 30 or more to below 30, not
        // in every month after.
        s.completedZones.filter { z -> z.condition < 30f && before.zones.any { it.id == z.id && it.condition >= 30f } }
            .forEach { s = s.log("设施老化", "${it.type.displayName}需要维修", isPositive = false) }
        _state.value = s
        // New completions are zones that were under construction in the snapshot and are complete
        // now.
        val completed = s.completedZones.filter { z -> before.constructionZones.any { it.id == z.id } }
        return ExpansionMonthlyResult(
            completedZones = completed,
            satisfactionBonus = s.completedZones.count { it.type == CampusZoneType.GARDEN } * 2f,
            messages = s.events.takeWhile { it !== before.events.firstOrNull() }.map { "${it.title}：${it.message}" }
        )
    }

    fun serialize(): String = json.encodeToString(ExpansionState.serializer(), _state.value)

    fun restore(data: String) {
        _state.value = if (data.isBlank()) ExpansionState() else json.decodeFromString(ExpansionState.serializer(), data)
    }

    /**
     * Prepends the newest event and keeps at most MAX_EVENTS (50).
     */
    private fun ExpansionState.log(title: String, message: String, isPositive: Boolean = true) =
        copy(events = (listOf(ExpansionEvent(title, message, year, month, isPositive)) + events).take(MAX_EVENTS))

    /** 推进一个月的进度，阶段取进度已达到的最后一个 */
    private fun ExpansionState.advance(zoneId: String): ExpansionState {
        val zone = zones.first { it.id == zoneId }
        // Each step adds 100 / buildMonths. Values above 99.9 snap to 100 to absorb float error,
        // e.g. 3 months gives about 33.3, 66.7, then 100.
        val progress = (zone.progress + 100f / zone.type.buildMonths).let { if (it > 99.9f) 100f else it }
        // The chosen phase depends on the declared order of ConstructionPhase entries. last()
        // throws if no entry's threshold is at or below the progress.
        val phase = ConstructionPhase.entries.last { it.progressPercent <= progress }
        val next = copy(zones = zones.map { if (it.id == zoneId) it.copy(progress = progress, phase = phase) else it })
        return if (phase == ConstructionPhase.COMPLETED) next.log("竣工", "${zone.type.displayName}建成投入使用") else next
    }

    private companion object {
        const val MAX_EVENTS = 50
        /**
         * ignoreUnknownKeys lets saves that contain extra fields still load.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
