/*
 * Adapts a flow of holding entity lists into a flow of domain holding lists. Each collect call
 * starts a fresh collection of the source.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity
import com.dalroza.xiaozhang.domain.model.StockHolding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HoldingsFlowMapped(
    private val source: Flow<List<StockHoldingEntity>>,
    private val repository: StockRepositoryImpl
) : Flow<List<StockHolding>> {
    override suspend fun collect(collector: FlowCollector<List<StockHolding>>) {
        source.collect(HoldingsMappingCollector(collector, repository))
    }
}
