/*
 * Four activity lifecycle states, each carrying a Chinese display label.
 */
package com.dalroza.xiaozhang.domain.clubactivity

/** 活动状态 */
enum class ActivityStatus(val displayName: String) {
    PLANNING("筹备中"),
    IN_PROGRESS("进行中"),
    COMPLETED("已完成"),
    CANCELLED("已取消"),
}
