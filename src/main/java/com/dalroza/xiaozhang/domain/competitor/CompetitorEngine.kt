/*
 * Keeps five NPC schools in a state flow and grows each one every month by its own rate plus
 * random noise. playerRank places the player among them by reputation. The list is saved as JSON
 * and restored, falling back to the starting five when the saved string is blank.
 */
package com.dalroza.xiaozhang.domain.competitor

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** 模拟 NPC 学校逐月发展，供排行榜与玩家比较 */
@Singleton
class CompetitorEngine @Inject constructor() {

    private val _competitors = MutableStateFlow(initial())
    val competitors: StateFlow<List<Competitor>> = _competitors.asStateFlow()

    /** 月结：各校按自身增速加随机波动发展，股价随市值变动 */
    fun monthlyUpdate(random: Random = Random.Default) {
        _competitors.value = _competitors.value.map { c ->
            val rate = c.growthRate + (random.nextDouble() - 0.5) * 0.06
            // The price never drops below 1.0, and priceChange is measured from the floored price,
            // so the reported change matches the price shown.
            val price = (c.stockPrice * (1 + rate)).coerceAtLeast(1.0)
            c.copy(
                reputation = (c.reputation * (1 + rate)).roundToLong().coerceAtLeast(0),
                marketCap = (c.marketCap * (1 + rate)).coerceAtLeast(0.0),
                stockPrice = price,
                priceChange = price - c.stockPrice
            )
        }
    }

    /** 按声誉从高到低排名时玩家的名次（1 起） */
    fun playerRank(playerReputation: Long): Int = _competitors.value.count { it.reputation > playerReputation } + 1

    fun serialize(): String = json.encodeToString(_competitors.value)

    fun restore(data: String) {
        // A blank string, as in a save made before competitors were stored, gives the starting
        // list instead of a decode error.
        _competitors.value = if (data.isBlank()) initial() else json.decodeFromString(data)
    }

    private fun initial() = listOf(
        Competitor("c1", "育英教育集团", 3000, 5000.0, 48.0, growthRate = 0.012),
        Competitor("c2", "博学书院", 1500, 2200.0, 26.0, growthRate = 0.018),
        Competitor("c3", "启明实验学校", 800, 900.0, 15.0, growthRate = 0.025),
        Competitor("c4", "华信国际学校", 500, 1200.0, 18.0, growthRate = 0.01),
        Competitor("c5", "致远培训学校", 200, 300.0, 8.0, growthRate = 0.03)
    )

    companion object {
        // ignoreUnknownKeys lets older or newer saves with extra fields still decode.
        private val json = Json { ignoreUnknownKeys = true }
    }
}
