package com.dalroza.xiaozhang.ui.marketing

/**
 * Default content type for the stopped campaign items: every item has none.
 */
internal object StoppedNoContentType : (Any?) -> Any? { override fun invoke(key: Any?): Any? = null }
