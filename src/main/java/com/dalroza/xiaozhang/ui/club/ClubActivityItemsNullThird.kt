package com.dalroza.xiaozhang.ui.club

object ClubActivityItemsNullThird : (Any?) -> Nothing? {
    /**
     * Every item gets null, so all items count as one shared content type.
     */
    override fun invoke(dummy: Any?) = null
}
