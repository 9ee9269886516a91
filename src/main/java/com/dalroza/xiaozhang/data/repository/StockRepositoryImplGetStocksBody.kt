package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.model.Stock

/**
 * One-shot read of the school's stocks at call time. Later changes to the table are not delivered;
 * use the flow version for those.
 */
internal suspend fun StockRepositoryImpl.getStocksBody(schoolId: String): List<Stock> {
  return stockDao.getStocks(schoolId).map { toDomain(it) }
}
