package com.dalroza.xiaozhang.ui.marketing

/**
 * Default content type for the active campaign items: every item has none.
 */
internal object ActiveNoContentType : (Any?) -> Any? { override fun invoke(key: Any?): Any? = null }
