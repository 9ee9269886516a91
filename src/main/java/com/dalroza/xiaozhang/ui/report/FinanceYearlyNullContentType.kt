/*
 * Content-type function that gives null for any item, including null.
 */
package com.dalroza.xiaozhang.ui.report

internal object FinanceYearlyNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
