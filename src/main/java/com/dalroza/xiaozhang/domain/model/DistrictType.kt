/*
 * Defines district tiers, each with a commission share, exposure multiplier, reputation and
 * school-level gates, and a course cap.
 */
package com.dalroza.xiaozhang.domain.model

enum class DistrictType(
    val displayName: String,
    val commissionRate: Double,       // 抽成比例
    val baseExposure: Double,         // 基础曝光度乘数
    val reputationThreshold: Long,    // 声誉要求
    val maxConcurrentCourses: Int,    // 同时段最大课程数
    val requiredSchoolLevel: Int,     // 校区需要的最低等级
    val description: String
) {
    LOCAL("本地学区", 0.10, 1.0, 0, 3, 1, "本地"),
    CROSS_DISTRICT("跨区学区", 0.15, 1.8, 500, 4, 3, "跨区"),
    /**
     * This tier has the highest commission, 0.25, although INTERNATIONAL has the larger exposure.
     */
    ONLINE_PLATFORM("线上平台", 0.25, 2.5, 1200, 5, 4, "线上"),
    INTERNATIONAL("国际学区", 0.20, 3.5, 5000, 3, 5, "国际")
}
