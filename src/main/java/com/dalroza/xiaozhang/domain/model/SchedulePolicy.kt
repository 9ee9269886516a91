/*
 * Fixed catalogue of schedule policies, each pairing display text with a monthly per-class cost
 * and its effects on score, satisfaction and teacher load.
 */
package com.dalroza.xiaozhang.domain.model

enum class SchedulePolicy(
    val displayName: String,
    val description: String,
    val monthlyCostPerClass: Double,
    val scoreBonus: Float,
    val satisfactionCost: Float,
    val teacherExtraLoad: Float
) {
    /**
     * Arguments follow constructor order; every entry stores satisfactionCost as a negative
     * number.
     */
    MORNING_STUDY("早自习", "6:00到校早读", 0.3, 0.04f, -0.06f, 0.03f),
    EVENING_STUDY("晚自习", "晚自习到22:00", 0.5, 0.06f, -0.08f, 0.05f),
    WEEKEND_CLASS("周末补课", "周六全天上课", 1.0, 0.10f, -0.15f, 0.08f),
    HOLIDAY_CAMP("假期集训", "寒暑假补课30天", 2.0, 0.12f, -0.20f, 0.10f),
    DAILY_TEST("日日清考试", "每天放学前小测", 0.2, 0.05f, -0.10f, 0.04f),
    /**
     * The only entry with zero monthly cost and zero extra teacher load.
     */
    RANKING_POSTED("成绩排名张贴", "公开成绩排名", 0.0, 0.03f, -0.12f, 0.0f)
}
