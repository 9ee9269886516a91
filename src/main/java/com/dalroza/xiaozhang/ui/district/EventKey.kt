/*
 * Maps a list index to the key of the event at that index in items.
 */
package com.dalroza.xiaozhang.ui.district

import com.dalroza.xiaozhang.domain.expansion.ExpansionEvent

class EventKey(
    private val key: (ExpansionEvent) -> Any,
    private val items: List<ExpansionEvent>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
