/*
 * Groups facility types into three categories, each with a display name.
 */
package com.dalroza.xiaozhang.domain.model

/** 设施分类 */
enum class FacilityCategory(val displayName: String) {
    TEACHING("教学设施"),
    ARTS_SPORTS("文体设施"),
    LIVING("生活设施")
}
