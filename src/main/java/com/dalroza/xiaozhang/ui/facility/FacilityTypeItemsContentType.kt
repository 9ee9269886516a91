/*
 * Adapts an item-based contentType function to an index-based one over the facility type list.
 */
package com.dalroza.xiaozhang.ui.facility

import com.dalroza.xiaozhang.domain.model.FacilityType

/**
 * 按索引取对应设施类型的 contentType
 */
internal class FacilityTypeItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<FacilityType>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
