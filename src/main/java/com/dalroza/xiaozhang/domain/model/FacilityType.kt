/*
 * Catalogue of the eleven buildable facility types. Each type fixes its category, purchase price,
 * per-level monthly maintenance and per-level bonus. FacilityRules charges baseCost on purchase,
 * scales it for upgrades and repairs, and multiplies the bonus by level.
 */
package com.dalroza.xiaozhang.domain.model

import com.dalroza.xiaozhang.domain.model.FacilityCategory.ARTS_SPORTS
import com.dalroza.xiaozhang.domain.model.FacilityCategory.LIVING
import com.dalroza.xiaozhang.domain.model.FacilityCategory.TEACHING

/** 设施类型 */
enum class FacilityType(
    val displayName: String,
    val category: FacilityCategory,
    val baseCost: Int,            // 购买价格（万元）
    val baseMaintenance: Double,  // 每级月维护费（万元）
    val bonus: FacilityBonus      // 每级加成
) {
    CLASSROOM("标准教室", TEACHING, 20, 0.5, FacilityBonus(teachingQuality = 0.02f)),
    LIBRARY("图书馆", TEACHING, 40, 1.0, FacilityBonus(teachingQuality = 0.03f, satisfaction = 1f)),
    LABORATORY("实验室", TEACHING, 60, 1.5, FacilityBonus(teachingQuality = 0.05f)),
    COMPUTER_LAB("计算机房", TEACHING, 50, 1.2, FacilityBonus(teachingQuality = 0.04f)),
    MULTIMEDIA_ROOM("多媒体教室", TEACHING, 35, 0.8, FacilityBonus(teachingQuality = 0.03f)),
    ART_STUDIO("美术室", ARTS_SPORTS, 30, 0.6, FacilityBonus(satisfaction = 2f)),
    /**
     * SPORTS_FIELD is the only entry giving both satisfaction and reputation at 3 and 1 per level.
     */
    SPORTS_FIELD("运动场", ARTS_SPORTS, 80, 1.5, FacilityBonus(satisfaction = 3f, reputation = 1f)),
    AUDITORIUM("礼堂", ARTS_SPORTS, 100, 2.0, FacilityBonus(reputation = 2f)),
    CANTEEN("食堂", LIVING, 45, 1.0, FacilityBonus(enrollment = 0.02f, satisfaction = 3f)),
    /**
     * The enrollment bonus is a fraction, so a level-2 DORMITORY adds 0.1.
     */
    DORMITORY("宿舍楼", LIVING, 70, 1.5, FacilityBonus(enrollment = 0.05f)),
    /**
     * GARDEN is the cheapest to buy (15) and to maintain (0.3 per level).
     */
    GARDEN("校园花园", LIVING, 15, 0.3, FacilityBonus(satisfaction = 1f, reputation = 0.5f))
}
