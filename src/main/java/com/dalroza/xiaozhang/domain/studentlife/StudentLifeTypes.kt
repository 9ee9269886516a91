/*
 * Declares the serializable data of student life: aspects, facilities, programs, issues and the
 * whole state. The state turns overall satisfaction into effects: enrollmentImpact moves by 0.1
 * for every 20 points away from 60, and dropoutImpact by 0.01, in the opposite direction. At 80
 * they are +0.1 and −0.01.
 */
package com.dalroza.xiaozhang.domain.studentlife

import kotlinx.serialization.Serializable

/** 学生生活方面 */
enum class LifeAspect(val displayName: String, val icon: String) {
    CANTEEN("食堂餐饮", "🍚"),
    DORMITORY("宿舍住宿", "🏠"),
    HEALTH("医疗保健", "🏥")
}

/** 生活设施：品质等级、容量（人）与完好度 */
@Serializable
data class LifeFacility(
    val quality: Int = 1,
    val capacity: Int = 200,
    val condition: Float = 100f,
    val issue: String = ""
) {
    /**
     * Upgrading is refused once quality reaches 5.
     */
    val isMaxQuality: Boolean get() = quality >= MAX_QUALITY

    companion object {
        const val MAX_QUALITY = 5
    }
}

/** 特色项目：开设后按月收费，提升对应方面满意度 */
enum class LifeProgram(
    val displayName: String,
    val description: String,
    val aspect: LifeAspect,
    val monthlyCost: Double,
    val satisfactionBoost: Float
) {
    /**
     * Boosts add up per aspect: HEALTH_CHECK and COUNSELING together raise health by 14 and cost
     * 2.5 a month.
     */
    NUTRITION_MEAL("营养餐计划", "营养师配餐，改善伙食", LifeAspect.CANTEEN, 2.0, 10f),
    DORM_CULTURE("文明宿舍评比", "改善宿舍氛围", LifeAspect.DORMITORY, 1.0, 6f),
    HEALTH_CHECK("定期体检", "每学期健康体检", LifeAspect.HEALTH, 1.5, 8f),
    COUNSELING("心理咨询", "专职心理老师驻校", LifeAspect.HEALTH, 1.0, 6f)
}

/**
 * Set by the manager: ageing is MEDIUM or HIGH, and crowding is LOW or HIGH.
 */
enum class IssueSeverity(val displayName: String) {
    LOW("轻微"),
    MEDIUM("一般"),
    HIGH("严重")
}

/**
 * An issue is identified by its aspect and title. resolved becomes true once the problem is gone.
 */
@Serializable
data class LifeIssue(
    val aspect: LifeAspect,
    val title: String,
    val severity: IssueSeverity,
    val resolved: Boolean = false
)

/** 满意度为 0-100 */
@Serializable
data class StudentLifeState(
    val facilities: Map<LifeAspect, LifeFacility> = LifeAspect.entries.associateWith { LifeFacility() },
    val satisfactionScores: Map<LifeAspect, Float> = emptyMap(),
    val programs: Set<LifeProgram> = emptySet(),
    val issues: List<LifeIssue> = emptyList(),
    val studentCount: Int = 0,
    val overallSatisfaction: Float = 60f
) {
    /** 招生人数的增减比例 */
    val enrollmentImpact: Float get() = (overallSatisfaction - 60f) / 200f
    /** 退学率的增减（比例） */
    val dropoutImpact: Float get() = (60f - overallSatisfaction) / 2000f
}

/** 月度结算：cost 为项目费用（万元），由引擎扣除 */
data class StudentLifeMonthlyResult(
    val cost: Double,
    val overallSatisfaction: Float,
    val enrollmentImpact: Float,
    val messages: List<String>
)
