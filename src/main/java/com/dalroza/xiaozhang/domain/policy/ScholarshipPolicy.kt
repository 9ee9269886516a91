/*
 * Five scholarship levels, each pairing display text with fixed modifiers: enrollment and expense
 * multipliers where 1.0 is neutral, a flat satisfaction bonus, and a dropout change.
 */
package com.dalroza.xiaozhang.domain.policy

/** Scholarship Policy — 5 levels. */
enum class ScholarshipPolicy(
    val displayName: String,
    val icon: String,
    val description: String,
    val enrollmentBonus: Float,
    val satisfactionBonus: Float,
    val expenseMultiplier: Float,
    val dropoutReduction: Float
) {
    /**
     * The only level with a negative satisfaction bonus.
     */
    NONE("无奖学金", "❌", "不提供任何奖学金", 1.0f, -5f, 1.0f, 0.0f),
    BASIC("基础奖学金", "🥉", "前10%学生获得半额奖学金", 1.08f, 3f, 1.05f, -0.015f),
    GENEROUS("丰厚奖学金", "🥈", "前25%学生获得全额奖学金", 1.18f, 8f, 1.15f, -0.03f),
    /**
     * Strongest in every modifier, even though ELITE_FUND is declared after it.
     */
    FULL("全额覆盖", "🥇", "所有学生均享受不同程度奖学金", 1.35f, 15f, 1.35f, -0.05f),
    ELITE_FUND("精英基金", "💎", "天才学生额外获得生活津贴", 1.25f, 12f, 1.25f, -0.04f)
}
