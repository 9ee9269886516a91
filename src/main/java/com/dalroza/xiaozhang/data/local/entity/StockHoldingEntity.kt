package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** 持仓实体 */
@Entity(tableName = "stock_holdings")
data class StockHoldingEntity(
    @PrimaryKey val id: String,
    val stockId: String,
    val shares: Int,
    val avgBuyPrice: Double,
    val schoolId: String
)
