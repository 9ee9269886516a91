/*
 * Lists five campus scale tiers, each with a zone cap, unlock cost in ten-thousand yuan, capacity
 * factor and display text.
 */
package com.dalroza.xiaozhang.domain.expansion

/** 校区规模等级 */
enum class CampusLevel(
    val displayName: String,
    val maxZones: Int,           // 最大可建区域数
    val unlockCostWan: Double,   // 解锁成本（万元）
    val capacityBonus: Float,    // 容量加成系数
    val description: String
) {
    /**
     * Zone cap, unlock cost and capacity factor all rise with each ordinal; this starting tier
     * costs nothing.
     */
    SINGLE_CAMPUS("单校区", 5, 0.0, 1.0f, "初始校区，空间有限"),
    EXPANDED("扩展校区", 8, 200.0, 1.2f, "扩大现有校区面积"),
    DUAL_CAMPUS("双校区", 12, 500.0, 1.5f, "开设第二校区"),
    MULTI_CAMPUS("多校区", 18, 1000.0, 1.8f, "多个校区协同运营"),
    UNIVERSITY_TOWN("大学城", 25, 2000.0, 2.5f, "形成教育产业集群")
}
