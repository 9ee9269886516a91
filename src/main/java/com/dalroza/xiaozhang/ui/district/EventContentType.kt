/*
 * Turns a per-event content-type function into an index-based one by looking the event up in
 * items.
 */
package com.dalroza.xiaozhang.ui.district

import com.dalroza.xiaozhang.domain.expansion.ExpansionEvent

class EventContentType(
    private val contentType: (ExpansionEvent) -> Any?,
    private val items: List<ExpansionEvent>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
