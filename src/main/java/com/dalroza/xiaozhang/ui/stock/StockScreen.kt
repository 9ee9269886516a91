/*
 * Renders the stock-trading screen from StockViewModel's state flows: a summary card with cash and
 * holdings value, an optional status message, the player's holdings, then the market list.
 * Holdings are joined to stocks by id so they can be priced. Tapping a market card selects or
 * deselects it through selectStock. Only the selected card receives the price history, and only
 * that card shows recent daily prices, a share counter, and buy and sell buttons that send the
 * chosen count back to the view model.
 */
package com.dalroza.xiaozhang.ui.stock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.model.Stock
import com.dalroza.xiaozhang.domain.model.StockHolding
import com.dalroza.xiaozhang.domain.model.StockPricePoint
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentRed

@Composable
fun StockScreen(viewModel: StockViewModel = hiltViewModel()) {
    val school by viewModel.school.collectAsState()
    val stocks by viewModel.stocks.collectAsState()
    val holdings by viewModel.holdings.collectAsState()
    val selectedId by viewModel.selectedStockId.collectAsState()
    val history by viewModel.priceHistory.collectAsState()
    val message by viewModel.message.collectAsState()
    // The id index prices each holding without a search. A holding whose stock is missing adds 0,
    // so 100 shares at 12.5 plus a holding of an unknown stock give a market value of 1250.
    val byId = stocks.associateBy { it.id }
    val marketValue = holdings.sumOf { h -> (byId[h.stockId]?.currentPrice ?: 0.0) * h.shares }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text("股票投资", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    Text("资金 ${"%.1f".format(school?.cash ?: 0.0)}万 · 持仓市值 ${"%.1f".format(marketValue)}万")
                }
            }
        }
        // The message item exists only while the view model holds a message, and it stays until a
        // later buy or sell replaces it.
        message?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        item { Text("我的持仓 (${holdings.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        // A holding whose stock is not in the current list renders nothing, but it still takes a
        // keyed slot.
        items(holdings, key = { it.id }) { h -> byId[h.stockId]?.let { HoldingCard(h, it) } }
        item { Text("股票行情", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        items(stocks, key = { it.id }) { s ->
            StockCard(
                stock = s,
                history = if (s.id == selectedId) history else null,
                onClick = { viewModel.selectStock(if (s.id == selectedId) null else s.id) },
                onBuy = { viewModel.buy(s, it) },
                onSell = { viewModel.sell(s, it) },
            )
        }
    }
}

@Composable
private fun HoldingCard(holding: StockHolding, stock: Stock) {
    val value = stock.currentPrice * holding.shares
    // Profit is current value minus cost basis: 100 shares bought at 10.00 and now priced at 12.00
    // give 1200 − 1000 = +200.00. A profit of exactly zero counts as a gain and uses AccentRed.
    val profit = value - holding.avgBuyPrice * holding.shares
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("${stock.name} ${holding.shares}股", fontWeight = FontWeight.Bold)
            Text("均价 ${"%.2f".format(holding.avgBuyPrice)} · 市值 ${"%.2f".format(value)}万")
            Text("盈亏 ${"%+.2f".format(profit)}万", color = if (profit >= 0) AccentRed else AccentGreen)
        }
    }
}

@Composable
private fun StockCard(
    stock: Stock,
    history: List<StockPricePoint>?,
    onClick: () -> Unit,
    onBuy: (Int) -> Unit,
    onSell: (Int) -> Unit,
) {
    // Any trend string other than exactly "UP" or "DOWN" falls through to a gray right arrow.
    val (arrow, color) = when (stock.trend) {
        "UP" -> "↑" to AccentRed
        "DOWN" -> "↓" to AccentGreen
        else -> "→" to Color.Gray
    }
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(stock.name, fontWeight = FontWeight.Bold)
                    Text(stock.sector, style = MaterialTheme.typography.bodySmall)
                }
                Text("${"%.2f".format(stock.currentPrice)} $arrow", color = color, fontWeight = FontWeight.Bold)
            }
            // Unselected cards stop after the header, so the share counter below is created only
            // for the selected card. Collapsing a card and opening it again resets the count to 1.
            if (history == null) return@Column
            var shares by remember { mutableIntStateOf(1) }
            // The label counts every point loaded, up to the 30 days the view model requests,
            // while only the last 10 are listed below.
            Text(if (history.isEmpty()) "暂无走势" else "近${history.size}日走势", style = MaterialTheme.typography.labelMedium)
            history.takeLast(10).forEach {
                Text(
                    "第${it.day}天 开${"%.2f".format(it.open)} 收${"%.2f".format(it.close)} 高${"%.2f".format(it.high)} 低${"%.2f".format(it.low)}",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The counter never goes below 1 and has no upper bound here. The view model
                // checks whether the school can afford the buy or holds enough shares to sell.
                TextButton(onClick = { if (shares > 1) shares-- }) { Text("-") }
                Text("${shares}股")
                TextButton(onClick = { shares++ }) { Text("+") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { onBuy(shares) }) { Text("买入") }
                OutlinedButton(onClick = { onSell(shares) }) { Text("卖出") }
            }
        }
    }
}
