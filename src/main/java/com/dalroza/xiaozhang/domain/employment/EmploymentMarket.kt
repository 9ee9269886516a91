/*
 * Holds a demand index for each career path, starting at 1 for every path except ALL, and uses the
 * indices as weights to draw graduates' careers. High scorers get double weight on the elite
 * paths. yearlyUpdate jitters each index within 0.5..1.5 and reports the highest. The map is saved
 * as JSON keyed by career path, and the initial map is used when the saved string is blank.
 */
package com.dalroza.xiaozhang.domain.employment

import com.dalroza.xiaozhang.domain.alumni.CareerPath
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** 就业市场：各行业需求指数（0.5-1.5），决定毕业生的职业去向 */
@Singleton
class EmploymentMarket @Inject constructor() {
    private val _demand = MutableStateFlow(initial())
    val demand: StateFlow<Map<CareerPath, Float>> = _demand.asStateFlow()
    /**
     * Replaceable within the module, for instance with a seeded Random, to make draws repeatable.
     */
    internal var random: Random = Random.Default

    /** 按需求加权抽取职业；成绩 85 以上更易进入科研、科技、金融、医疗 */
    fun assignCareer(score: Float): CareerPath {
        // A score of 85 or more doubles the weight of the four ELITE paths only; everyone else
        // draws on raw demand.
        val weights = _demand.value.mapValues { (path, d) -> if (score >= 85f && path in ELITE) d * 2f else d }
        // Roulette draw over the weights. With weights A=1, B=1, C=2 and a roll of 2.5,
        // subtracting gives 1.5, then 0.5, then −1.5, so C is chosen.
        var roll = random.nextFloat() * weights.values.sum()
        for ((path, w) in weights) {
            roll -= w
            if (roll <= 0f) return path
        }
        // Reached only if float rounding leaves the roll slightly above zero after every weight;
        // the last path then absorbs it.
        return weights.keys.last()
    }

    /** 每年：需求随机波动，返回最热门行业的消息 */
    fun yearlyUpdate(): String {
        // Each index moves by a uniform amount in [−0.2, 0.2) and is clamped, so 1.45 + 0.15
        // becomes 1.5.
        _demand.value = _demand.value.mapValues { (_, d) -> (d + random.nextFloat() * 0.4f - 0.2f).coerceIn(0.5f, 1.5f) }
        val hot = _demand.value.maxBy { it.value }.key
        return "今年${hot.displayName}行业需求最旺"
    }

    fun serialize(): String = json.encodeToString(serializer, _demand.value)

    fun restore(saved: String) {
        _demand.value = if (saved.isBlank()) initial() else json.decodeFromString(serializer, saved)
    }

    /**
     * ALL is excluded because it is never a real career for a graduate.
     */
    private fun initial() = CareerPath.entries.filter { it != CareerPath.ALL }.associateWith { 1f }

    private companion object {
        val ELITE = setOf(CareerPath.ACADEMIA, CareerPath.TECH, CareerPath.FINANCE, CareerPath.MEDICINE)
        val serializer = MapSerializer(CareerPath.serializer(), Float.serializer())
        val json = Json { ignoreUnknownKeys = true }
    }
}
