package com.dalroza.xiaozhang.ui.club

/** 默认 contentType: 一律为 null */
object ClubActivityItemsNoContentType : (Any?) -> Nothing? {
    /**
     * Every item gets null, so all items count as one shared content type.
     */
    override fun invoke(item: Any?) = null
}
