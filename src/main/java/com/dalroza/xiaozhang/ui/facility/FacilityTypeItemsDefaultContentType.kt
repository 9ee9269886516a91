package com.dalroza.xiaozhang.ui.facility

/**
 * items 默认的 contentType：始终为 null
 */
internal class FacilityTypeItemsDefaultContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so all items share one default.
     */
    override fun invoke(item: Any?): Any? = null
}
