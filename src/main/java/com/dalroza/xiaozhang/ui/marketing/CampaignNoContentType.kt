package com.dalroza.xiaozhang.ui.marketing

/**
 * Default content type for the campaign items: every item has none.
 */
internal object CampaignNoContentType : (Any?) -> Any? { override fun invoke(item: Any?): Any? = null }
