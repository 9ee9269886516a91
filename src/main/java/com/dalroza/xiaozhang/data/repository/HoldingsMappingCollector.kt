package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity
import com.dalroza.xiaozhang.domain.model.StockHolding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each emitted entity list into domain holdings, passing one list downstream per
 * emission.
 */
internal class HoldingsMappingCollector(
    private val downstream: FlowCollector<List<StockHolding>>,
    private val repository: StockRepositoryImpl
) : FlowCollector<List<StockHoldingEntity>> {
    override suspend fun emit(value: List<StockHoldingEntity>) {
        downstream.emit(value.map { repository.toDomain(it) })
    }
}
