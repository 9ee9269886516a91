/*
 * Sells shares at the stock's current price, credits the proceeds as cash, and then shrinks or
 * deletes the holding; a non-positive count, an unknown stock, or a missing or too-small holding
 * returns without changing anything.
 */
package com.dalroza.xiaozhang.data.repository

internal suspend fun StockRepositoryImpl.sellStock(stockId: String, schoolId: String, shares: Int) {
    if (shares <= 0) return
    val stock   = stockDao.getStockById(stockId) ?: return
    val holding = stockDao.getHolding(schoolId, stockId) ?: return
    if (holding.shares < shares) return
    val proceeds = shares * stock.price
    schoolRepository.addCash(proceeds)
    val remaining = holding.shares - shares
    if (remaining <= 0) stockDao.deleteHolding(holding.id)
    else stockDao.updateHolding(holding.copy(shares = remaining))
}
