package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockEntity
import com.dalroza.xiaozhang.domain.model.Stock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each emitted list of stock entities to domain stocks.
internal class StocksFlowMapped(private val stocksFlow: Flow<List<StockEntity>>, private val repository: StockRepositoryImpl) : Flow<List<Stock>> {
  /**
   * Cold flow: each collect starts a new collection of the DAO flow, so nothing is mapped until a
   * collector subscribes.
   */
  override suspend fun collect(collector: FlowCollector<List<Stock>>) {
      // Every upstream list is converted and forwarded in the same order by
      // StocksMappingCollector.
      stocksFlow.collect(StocksMappingCollector(collector, repository))
  }
}
