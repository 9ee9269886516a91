package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One stock's prices on one game day. */
@Entity(tableName = "stock_price_history")
data class StockPriceHistoryEntity(
    val stockId: String,
    val schoolId: String,
    val day: Int,
    val openPrice: Double,
    val closePrice: Double,
    val highPrice: Double,
    val lowPrice: Double,
    @PrimaryKey(autoGenerate = true) val id: Long = 0L
)
