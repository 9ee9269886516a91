/*
 * Maps a list index to the key of the zone at that index in items.
 */
package com.dalroza.xiaozhang.ui.district

import com.dalroza.xiaozhang.domain.expansion.CampusZone

class ZoneKey(
    private val key: (CampusZone) -> Any,
    private val items: List<CampusZone>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
