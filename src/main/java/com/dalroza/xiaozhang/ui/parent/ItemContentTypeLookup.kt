package com.dalroza.xiaozhang.ui.parent

// Maps a list index to the content type of the item at that index
class ItemContentTypeLookup<T>(
    private val typeFactory: (T) -> Any?,
    private val itemsList: List<T>
) {
    operator fun invoke(index: Int): Any? {
        // An index must lie within itemsList; a null type from typeFactory passes through
        // unchanged.
        return typeFactory(itemsList[index])
    }
}
