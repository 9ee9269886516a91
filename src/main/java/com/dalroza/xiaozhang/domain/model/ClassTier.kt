/*
 * Defines six class tiers, each fixing a Chinese display name, size cap, teacher ratio, score
 * multiplier, setup cost and monthly cost.
 */
package com.dalroza.xiaozhang.domain.model

enum class ClassTier(
    val displayName: String,
    val maxSize: Int,
    val teacherRatio: Float,
    val scoreMultiplier: Float,
    val setupCost: Double,
    val monthlyCost: Double
) {
    ROCKET("火箭班", 30, 0.5f, 1.4f, 15.0, 3.0),
    KEY("重点班", 40, 0.35f, 1.2f, 8.0, 2.0),
    /**
     * NORMAL holds the 1.0 score multiplier baseline.
     */
    NORMAL("普通班", 50, 0.25f, 1.0f, 3.0, 1.0),
    ART("美术特长班", 35, 0.3f, 0.8f, 10.0, 2.5),
    MUSIC("音乐特长班", 35, 0.3f, 0.8f, 10.0, 2.5),
    SPORTS("体育特长班", 40, 0.3f, 0.7f, 6.0, 1.5)
}
