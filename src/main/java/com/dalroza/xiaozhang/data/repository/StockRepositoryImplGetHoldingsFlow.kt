/*
 * Streams a school's holdings into a collector and suspends until the chosen flow completes.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.domain.model.StockHolding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun StockRepositoryImpl.emitHoldings(collector: FlowCollector<List<StockHolding>>, schoolId: String?) {
    // A null or blank id gives one empty list and then completion, with no DAO query.
    val flow: Flow<List<StockHolding>> = if (!schoolId.isNullOrBlank()) {
        HoldingsFlowMapped(stockDao.getHoldingsFlow(schoolId), this)
    } else {
        flowOf(emptyList())
    }
    collector.emitAll(flow)
}
