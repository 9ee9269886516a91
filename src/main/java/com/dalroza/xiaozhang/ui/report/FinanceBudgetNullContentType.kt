/*
 * Content-type function that returns null for every item, whatever it is.
 */
package com.dalroza.xiaozhang.ui.report

internal object FinanceBudgetNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
