package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockEntity
import com.dalroza.xiaozhang.domain.model.Stock
import kotlinx.coroutines.flow.FlowCollector

internal class StocksMappingCollector(private val downstream: FlowCollector<List<Stock>>, private val repository: StockRepositoryImpl) : FlowCollector<List<StockEntity>> {
  override suspend fun emit(value: List<StockEntity>) {
      // The whole list is converted before emitting, so downstream never sees a partial list. An
      // empty entity list still emits an empty list.
      downstream.emit(value.map { repository.toDomain(it) })
  }
}
