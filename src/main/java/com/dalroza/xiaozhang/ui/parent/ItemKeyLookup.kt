package com.dalroza.xiaozhang.ui.parent

// Maps a list index to the key of the item at that index
class ItemKeyLookup<T>(
    private val keyFactory: (T) -> Any,
    private val itemsList: List<T>
) {
    operator fun invoke(index: Int): Any {
        // An index outside itemsList throws IndexOutOfBoundsException before keyFactory runs.
        return keyFactory(itemsList[index])
    }
}
