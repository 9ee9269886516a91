/*
 * Adapts an item-based key function to an index-based one by looking up the facility type at that
 * index.
 */
package com.dalroza.xiaozhang.ui.facility

import com.dalroza.xiaozhang.domain.model.FacilityType

/**
 * 按索引取对应设施类型的 key
 */
internal class FacilityTypeItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<FacilityType>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
