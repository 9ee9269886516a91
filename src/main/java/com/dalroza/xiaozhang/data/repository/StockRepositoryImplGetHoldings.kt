package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.model.StockHolding

suspend fun StockRepositoryImpl.getHoldings(schoolId: String): List<StockHolding> {
    // The order follows what stockDao returns, and nothing is filtered here.
    return stockDao.getHoldings(schoolId).map { toDomain(it) }
}
