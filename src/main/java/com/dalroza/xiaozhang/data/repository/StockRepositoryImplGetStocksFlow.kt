package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.model.Stock
import kotlinx.coroutines.flow.emitAll

internal suspend fun StockRepositoryImpl.emitStocks(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<Stock>>, schoolId: kotlin.String?) {
  // A null or blank school id yields a single empty list and never reaches the DAO.
  collector.emitAll(if (schoolId.isNullOrBlank()) {
        kotlinx.coroutines.flow.flowOf(emptyList<Stock>())
      } else {
        // The DAO flow is not read until the returned flow is collected.
        StocksFlowMapped(stockDao.getStocksFlow(schoolId), this)
      })
}
