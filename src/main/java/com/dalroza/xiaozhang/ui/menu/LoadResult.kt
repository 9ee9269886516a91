/*
 * Offers exactly two outcomes, SUCCESS or FAILED, with no partial or pending value.
 */
package com.dalroza.xiaozhang.ui.menu

/* ========== 加载结果 ========== */

enum class LoadResult {
    SUCCESS, FAILED
}
