package com.dalroza.xiaozhang.domain.competitor

import kotlinx.serialization.Serializable

/** NPC 学校；市值与股价单位为万 / 元 */
@Serializable
data class Competitor(
    val id: String,
    val name: String,
    val reputation: Long,
    val marketCap: Double,
    val stockPrice: Double,
    val priceChange: Double = 0.0,
    val growthRate: Double
)
