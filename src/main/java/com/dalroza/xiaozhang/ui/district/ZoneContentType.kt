/*
 * Turns a per-zone content-type function into an index-based one by looking the zone up in items.
 */
package com.dalroza.xiaozhang.ui.district

import com.dalroza.xiaozhang.domain.expansion.CampusZone

class ZoneContentType(
    private val contentType: (CampusZone) -> Any?,
    private val items: List<CampusZone>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
