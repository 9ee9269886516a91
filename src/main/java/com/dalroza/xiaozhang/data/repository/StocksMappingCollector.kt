package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockEntity
import com.dalroza.xiaozhang.domain.model.Stock

internal class StocksMappingCollector(private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<Stock>>, private val repository: StockRepositoryImpl) : kotlinx.coroutines.flow.FlowCollector<kotlin.collections.List<StockEntity>> {
  override suspend fun emit(value: kotlin.collections.List<StockEntity>) {
      // The whole list is converted before emitting, so downstream never sees a partial list. An
      // empty entity list still emits an empty list.
      val list = value.map { repository.`toDomain`(it) }
      downstream.emit(list)
  }
}
