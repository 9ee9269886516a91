/*
 * Five class-size tiers, ordered by cap from 15 to 80 students, each pairing a per-class limit
 * with a quality multiplier and a graduation adjustment.
 */
package com.dalroza.xiaozhang.domain.policy

/**
 * 班级规模政策
 * 通过调整每班学生数来平衡成本与收益
 * 规模越大 → 成本降低，但教学质量下降
 */
enum class ClassSizePolicy(
    val displayName: String,
    val icon: String,
    val description: String,
    val maxStudentsPerClass: Int,
    val qualityMultiplier: Float,
    val graduationBonus: Float
) {
    INTIMATE("精英招生", "👤", "招生上限15人/班，教学效果最佳", 15, 1.4f, 0.15f),
    SMALL("精品招生", "👥", "招生上限25人/班，良好的教学互动", 25, 1.2f, 0.08f),
    /**
     * Baseline tier: quality 1.0 and zero graduation bonus, so it changes neither.
     */
    STANDARD("标准招生", "👨‍👩‍👧‍👦", "招生上限35人/班，平衡成本与质量", 35, 1.0f, 0.0f),
    LARGE("扩大招生", "🏫", "招生上限50人/班，降低成本但质量下降", 50, 0.85f, -0.05f),
    /**
     * The largest cap carries the steepest penalties.
     */
    MEGA("超额招生", "🏟️", "招生上限80人/班，最大化容量，质量堪忧", 80, 0.65f, -0.12f)
}
