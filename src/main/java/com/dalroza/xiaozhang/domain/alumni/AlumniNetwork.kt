/*
 * Keeps the school's alumni, graduation summaries, activity cooldowns and donation totals in one
 * AlumniPersist value, and republishes every derived StateFlow after each change. graduateBatch
 * turns scored graduates into alumni and a batch summary, and hostActivity starts a cooldown and
 * yields donations and reputation. monthlyUpdate counts cooldowns down and yearlyUpdate raises
 * alumni success. Network level comes from alumni count plus hosted activities and decides which
 * activity types can be hosted. Cash is never changed here: costs and donations are returned for
 * the caller to apply.
 */
package com.dalroza.xiaozhang.domain.alumni

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * This is the whole persisted state; publish() recomputes everything else from it, so only this
 * needs saving.
 */
@Serializable
data class AlumniPersist(
    val alumni: List<Alumnus> = emptyList(),
    val batches: List<GraduationBatchSummary> = emptyList(),
    val cooldowns: Map<AlumniActivityType, Int> = emptyMap(),
    val totalDonations: Double = 0.0,
    val activitiesHosted: Int = 0
)

/**
 * 校友网络：毕业生成为校友，网络等级解锁校友会活动。活动费用为 type.baseCost（万元），由调用方扣除，
 * 捐赠由调用方计入现金。毕业成绩按 0-100 计。
 */
@Singleton
class AlumniNetwork @Inject constructor() {
    private var data = AlumniPersist()
    /**
     * Mutable, so code in the same module can swap in a seeded generator to make trait and growth
     * rolls repeatable.
     */
    internal var random: Random = Random.Default

    private val _stats = MutableStateFlow(AlumniStats())
    val stats: StateFlow<AlumniStats> = _stats.asStateFlow()
    private val _networkLevel = MutableStateFlow(1)
    val networkLevel: StateFlow<Int> = _networkLevel.asStateFlow()
    private val _industryConnections = MutableStateFlow<Map<CareerPath, Int>>(emptyMap())
    val industryConnections: StateFlow<Map<CareerPath, Int>> = _industryConnections.asStateFlow()
    private val _selectedFilter = MutableStateFlow(CareerPath.ALL)
    val selectedFilter: StateFlow<CareerPath> = _selectedFilter.asStateFlow()
    private val _filteredAlumni = MutableStateFlow<List<Alumnus>>(emptyList())
    val filteredAlumni: StateFlow<List<Alumnus>> = _filteredAlumni.asStateFlow()
    private val _cooldowns = MutableStateFlow<Map<AlumniActivityType, Int>>(emptyMap())
    val cooldowns: StateFlow<Map<AlumniActivityType, Int>> = _cooldowns.asStateFlow()
    private val _batches = MutableStateFlow<List<GraduationBatchSummary>>(emptyList())
    val batches: StateFlow<List<GraduationBatchSummary>> = _batches.asStateFlow()

    fun setFilter(path: CareerPath) {
        _selectedFilter.value = path
        publish()
    }

    /**
     * Level N unlocks the first N activity types in declaration order, so level 1 allows only
     * ordinal 0.
     */
    fun isActivityUnlocked(type: AlumniActivityType): Boolean = _networkLevel.value > type.ordinal

    /** 未解锁、冷却中或现金不足时返回 null */
    fun hostActivity(type: AlumniActivityType, cash: Double): AlumniActivityResult? {
        // A type absent from cooldowns counts as ready, and cash is only compared with baseCost,
        // not deducted.
        if (!isActivityUnlocked(type) || (data.cooldowns[type] ?: 0) > 0 || cash < type.baseCost) return null
        val alumni = data.alumni
        val warm = alumni.count { WARM in it.traits }
        val result = when (type) {
            // With 40 alumni, 5 of them warm, the donation is 40×0.05 + 5×0.2 = 3.0.
            AlumniActivityType.REUNION -> AlumniActivityResult(type, "${alumni.size}位校友受邀返校", donationGained = alumni.size * 0.05 + warm * 0.2, reputationGained = 2)
            // This uses integer division: 12 alumni at level 3 or above give 5 + 12/5 = 7
            // reputation.
            AlumniActivityType.INDUSTRY_FORUM -> AlumniActivityResult(type, "行业校友齐聚论坛", reputationGained = 5L + alumni.count { it.successLevel >= 3 } / 5)
            // The donation grows with the square of success level: a warm level-4 alumnus adds
            // 16×0.2 = 3.2 and a non-warm one adds 1.6.
            AlumniActivityType.FUNDRAISING_GALA -> AlumniActivityResult(
                type, "成功校友慷慨解囊",
                donationGained = alumni.sumOf { it.successLevel * it.successLevel * (if (WARM in it.traits) 0.2 else 0.1) },
                reputationGained = 3
            )
        }
        // The cooldown restarts at the type's full length, and donations are tallied here even
        // though the caller adds them to cash.
        data = data.copy(
            cooldowns = data.cooldowns + (type to type.cooldownMonths),
            totalDonations = data.totalDonations + result.donationGained,
            activitiesHosted = data.activitiesHosted + 1
        )
        publish()
        return result
    }

    /**
     * 一届毕业：graduates 为 (姓名, 成绩)，careerOf 按成绩给出职业（EmploymentMarket.assignCareer）。
     */
    fun graduateBatch(year: Int, graduates: List<Pair<String, Float>>, careerOf: (Float) -> CareerPath): GraduationBatchSummary {
        val newAlumni = graduates.map { (name, score) ->
            val traits = buildList {
                if (score >= 95f) add("学霸")
                // Each graduate has an independent 20% chance of the warm trait, which drives
                // later donations.
                if (random.nextFloat() < 0.2f) add(WARM)
            }
            Alumnus(name, year, universityOf(score), careerOf(score), traits = traits)
        }
        val scores = graduates.map { it.second }
        // An empty batch yields zeros instead of dividing by zero. For scores 50, 60, 90 and 96,
        // bengkeRate is 3/4 = 0.75, key985Count is 2 and qingbeiCount is 1.
        val summary = GraduationBatchSummary(
            year = year,
            totalStudents = graduates.size,
            averageScore = if (scores.isEmpty()) 0f else scores.average().toFloat(),
            highestScore = scores.maxOrNull() ?: 0f,
            bengkeRate = if (scores.isEmpty()) 0f else scores.count { it >= BENKE_LINE } / scores.size.toFloat(),
            key985Count = scores.count { it >= 85f },
            qingbeiCount = scores.count { it >= 95f },
            topStudents = graduates.sortedByDescending { it.second }.take(3).map { GraduationTopStudent(it.first, it.second, universityOf(it.second)) },
            universityDistribution = newAlumni.groupingBy { it.university }.eachCount()
        )
        data = data.copy(alumni = data.alumni + newAlumni, batches = data.batches + summary)
        publish()
        return summary
    }

    /** 每月：活动冷却减一 */
    fun monthlyUpdate() {
        // Each value is decremented and non-positive entries are dropped, so a 3-month cooldown
        // set by hostActivity clears on the third monthly call.
        data = data.copy(cooldowns = data.cooldowns.mapValues { (_, m) -> m - 1 }.filterValues { it > 0 })
        publish()
    }

    /** 每年：校友事业发展，热心校友（成就 4 级以上）自发捐赠；返回捐赠额（万元） */
    fun yearlyUpdate(): Double {
        data = data.copy(alumni = data.alumni.map {
            if (it.successLevel < 5 && random.nextFloat() < 0.2f) it.copy(successLevel = it.successLevel + 1) else it
        })
        // The donation is computed after this year's promotions, so a warm alumnus just raised to
        // level 4 gives 2.0 and a level-5 one gives 2.5.
        val donation = data.alumni.filter { it.successLevel >= 4 && WARM in it.traits }.sumOf { it.successLevel * 0.5 }
        data = data.copy(totalDonations = data.totalDonations + donation)
        publish()
        return donation
    }

    fun serialize(): String = json.encodeToString(AlumniPersist.serializer(), data)

    fun restore(saved: String) {
        data = if (saved.isBlank()) AlumniPersist() else json.decodeFromString(AlumniPersist.serializer(), saved)
        publish()
    }

    private fun universityOf(score: Float) = when {
        score >= 95f -> "清华北大"
        score >= 85f -> "985高校"
        score >= 70f -> "211高校"
        score >= BENKE_LINE -> "普通本科"
        else -> "专科院校"
    }

    private fun publish() {
        val alumni = data.alumni
        // Each hosted activity counts as 20 alumni. 50 alumni and 3 activities give 110 points,
        // which passes 30 and 100, so the level is 3.
        val points = alumni.size + data.activitiesHosted * 20
        _networkLevel.value = 1 + LEVEL_POINTS.count { points >= it }
        _stats.value = AlumniStats(
            totalAlumni = alumni.size,
            careerDistribution = alumni.groupingBy { it.careerPath }.eachCount(),
            averageSuccess = if (alumni.isEmpty()) 0f else alumni.map { it.successLevel }.average().toFloat(),
            totalDonations = data.totalDonations,
            activitiesHosted = data.activitiesHosted
        )
        _industryConnections.value = alumni.filter { it.successLevel >= 3 }.groupingBy { it.careerPath }.eachCount()
        // The selected filter is reapplied to the full list on every publish, so new graduates
        // show up in a filtered view at once.
        _filteredAlumni.value = if (_selectedFilter.value == CareerPath.ALL) alumni else alumni.filter { it.careerPath == _selectedFilter.value }
        _cooldowns.value = data.cooldowns
        _batches.value = data.batches
    }

    private companion object {
        const val WARM = "热心母校"
        const val BENKE_LINE = 55f
        val LEVEL_POINTS = listOf(30, 100, 300, 800)
        val json = Json { ignoreUnknownKeys = true }
    }
}
