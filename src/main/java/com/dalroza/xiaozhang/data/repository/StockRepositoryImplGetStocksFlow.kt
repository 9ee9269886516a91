/*
 * Feeds a collector the school's stocks as a live, mapped stream, or one empty list and completion
 * when schoolId is null or blank.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.model.Stock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun StockRepositoryImpl.emitStocks(collector: FlowCollector<List<Stock>>, schoolId: String?) {
  collector.emitAll(if (schoolId.isNullOrBlank()) {
        flowOf(emptyList<Stock>())
      } else {
        StocksFlowMapped(stockDao.getStocksFlow(schoolId), this)
      })
}
