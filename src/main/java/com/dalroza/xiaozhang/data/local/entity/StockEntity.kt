package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 股票实体。price is the current price, baseIPO the price the mean reversion pulls toward, risk
 * the trend "UP", "DOWN" or "STABLE".
 */
@Entity(tableName = "stocks")
data class StockEntity(
    @PrimaryKey val id: String,
    val name: String,
    val price: Double,
    val baseIPO: Double,
    val volatility: Double,
    val risk: String,
    val sector: String,
    val schoolId: String
)
