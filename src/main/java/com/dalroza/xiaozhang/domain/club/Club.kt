/*
 * Defines the club kinds with their founding and monthly costs, and the serializable club record.
 * A club's name defaults to its kind's display name and its id to a random UUID.
 */
package com.dalroza.xiaozhang.domain.club

import java.util.UUID
import kotlinx.serialization.Serializable

/** 社团类型：创建费与每月经费（万元） */
enum class ClubType(val displayName: String, val icon: String, val foundingCost: Double, val monthlyCost: Double) {
    SCIENCE("科技社", "🔬", 5.0, 0.5),
    ART("美术社", "🎨", 3.0, 0.3),
    MUSIC("音乐社", "🎵", 4.0, 0.4),
    SPORTS("体育社", "⚽", 4.0, 0.4),
    DEBATE("辩论社", "🎤", 2.0, 0.2),
    LITERATURE("文学社", "📖", 2.0, 0.2)
}

/** 社团；skill 0-100 决定竞赛成绩 */
@Serializable
data class Club(
    val type: ClubType,
    val name: String = type.displayName,
    val members: Int = 10,
    val skill: Int = 20,
    val id: String = UUID.randomUUID().toString()
)
