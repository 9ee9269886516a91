/*
 * Holds the state behind the stock screen: school, stocks and holdings mirrored eagerly from the
 * repositories, plus the selected stock id, its price history and a one-line status message.
 * Selecting a stock clears the old history and loads up to 30 days for the new one, and each new
 * emission of the stock list reloads the history of the selected stock. buy and sell check cash or
 * shares held before calling the repository, and they report either outcome through message.
 */
package com.dalroza.xiaozhang.ui.stock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.engine.GameOverDetector
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.model.Stock
import com.dalroza.xiaozhang.domain.model.StockHolding
import com.dalroza.xiaozhang.domain.model.StockPricePoint
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StockRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class StockViewModel @Inject constructor(
    private val stockRepository: StockRepository,
    private val schoolRepository: SchoolRepository,
    private val studentRepository: StudentRepository,
    private val gameEngine: GameEngine,
    private val gameOverDetector: GameOverDetector,
    private val audioManager: AudioManager
) : ViewModel() {

    val school: StateFlow<School?> = schoolRepository.getSchoolFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val stocks: StateFlow<List<Stock>> = stockRepository.getStocksFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val holdings: StateFlow<List<StockHolding>> = stockRepository.getHoldingsFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _selectedStockId = MutableStateFlow<String?>(null)
    val selectedStockId: StateFlow<String?> = _selectedStockId.asStateFlow()

    private val _priceHistory = MutableStateFlow<List<StockPricePoint>>(emptyList())
    val priceHistory: StateFlow<List<StockPricePoint>> = _priceHistory.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    init {
        // 股价变动时重读所选股票的走势
        viewModelScope.launch { stocks.collect { _selectedStockId.value?.let { loadHistory(it) } } }
    }

    fun selectStock(stockId: String?) {
        _selectedStockId.value = stockId
        // Clearing first means a card never shows the previous stock's history while the new load
        // runs.
        _priceHistory.value = emptyList()
        if (stockId != null) viewModelScope.launch { loadHistory(stockId) }
    }

    private suspend fun loadHistory(stockId: String) {
        // With no school record the load returns early, and the history keeps its current value.
        val school = schoolRepository.getSchool() ?: return
        val history = stockRepository.getPriceHistory(stockId, school.id, HISTORY_DAYS)
        // A load can finish after the user has selected a different stock. The id check drops that
        // result, so the history of stock A never lands on stock B's card.
        if (_selectedStockId.value == stockId) _priceHistory.value = history
    }

    fun buy(stock: Stock, shares: Int) {
        viewModelScope.launch {
            val school = schoolRepository.getSchool() ?: return@launch
            // Cost is price times shares, compared with cash. At a price of 12.5, 10 shares cost
            // 125, so a school with 120 in cash is refused.
            if (school.cash < stock.currentPrice * shares) {
                _message.value = "资金不足，无法买入${stock.name}"
                return@launch
            }
            stockRepository.buyStock(stockId = stock.id, shares = shares, schoolId = school.id)
            _message.value = "买入${stock.name} ${shares}股"
        }
    }

    fun sell(stock: Stock, shares: Int) {
        viewModelScope.launch {
            val school = schoolRepository.getSchool() ?: return@launch
            // The check reads the cached holdings list rather than querying the repository. A
            // stock with no holding counts as 0 shares, so any sell of it is refused.
            if ((holdings.value.find { it.stockId == stock.id }?.shares ?: 0) < shares) {
                _message.value = "持股不足，无法卖出${stock.name}"
                return@launch
            }
            stockRepository.sellStock(stockId = stock.id, schoolId = school.id, shares = shares)
            _message.value = "卖出${stock.name} ${shares}股"
        }
    }

    private companion object {
        const val HISTORY_DAYS = 30
    }
}
