/*
 * Rolls for at most one random market event per call and draws it from a fixed template list.
 * generate returns null unless a float in [0,1) falls below chance, so a chance of 0 never fires
 * and 1 always does. Otherwise it picks one template uniformly. Single-stock templates carry the
 * RANDOM_STOCK marker instead of a real stock id.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.StockMarketEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random

/** 股市事件：个股（"__RANDOM__" 由仓库落到某只股票）、板块或全市场 */
@Singleton
class StockEventGenerator @Inject constructor() {

    /** 以 [chance] 的概率产生一个事件，交给 StockRepository.applyMarketEvent */
    fun generate(chance: Float = 0.05f, random: Random = Random.Default): StockMarketEvent? {
        // With the default 0.05, about one call in twenty yields an event.
        if (random.nextFloat() >= chance) return null
        // copy() gives the caller its own instance rather than the shared template object.
        return TEMPLATES[random.nextInt(TEMPLATES.size)].copy()
    }

    companion object {
        const val RANDOM_STOCK = "__RANDOM__"
        /**
         * The last two templates set neither a stock id nor a sector, which makes them market-wide
         * events.
         */
        private val TEMPLATES = listOf(
            StockMarketEvent("业绩超预期", "某公司季度财报大超预期", affectedStockId = RANDOM_STOCK, priceImpactPercent = 15.0, durationDays = 5),
            StockMarketEvent("高管丑闻", "某公司高管卷入丑闻", affectedStockId = RANDOM_STOCK, priceImpactPercent = -20.0, durationDays = 7),
            StockMarketEvent("教育新政", "教育行业迎来政策利好", affectedSector = "教育", priceImpactPercent = 10.0, durationDays = 10),
            StockMarketEvent("芯片突破", "国产芯片取得技术突破", affectedSector = "科技", priceImpactPercent = 12.0, durationDays = 8),
            StockMarketEvent("房市降温", "楼市调控政策收紧", affectedSector = "地产", priceImpactPercent = -12.0, durationDays = 10),
            StockMarketEvent("央行降息", "央行宣布降息，市场普涨", priceImpactPercent = 8.0, durationDays = 5),
            StockMarketEvent("外围暴跌", "海外市场大跌拖累大盘", priceImpactPercent = -10.0, durationDays = 5)
        )
    }
}
