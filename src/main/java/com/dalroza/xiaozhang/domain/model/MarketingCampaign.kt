package com.dalroza.xiaozhang.domain.model

import java.util.UUID
import kotlinx.serialization.Serializable

/** 招生推广活动：每月花费 [monthlyCost] 万，进行中时带来招生加成（比例）和每月声誉加成（点）。 */
@Serializable
data class MarketingCampaign(
    val id: String = UUID.randomUUID().toString(),
    val monthlyCost: Double,
    val enrollmentBoost: Float,
    val reputationBoost: Float,
    val monthsLeft: Int,
    val isActive: Boolean = true
)
