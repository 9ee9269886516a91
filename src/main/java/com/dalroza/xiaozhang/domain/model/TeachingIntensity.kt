package com.dalroza.xiaozhang.domain.model

// ── Teaching Intensity ─────────────────────

/**
 * Teaching strategy / intensity setting with the multipliers
 * and rates that belong to it.
 */
enum class TeachingIntensity(
    val displayName: String,
    val description: String,

    /** Base score gain multiplier */
    val scoreMultiplier: Float,
    /** Satisfaction penalty */
    val satisfactionPenalty: Float,
    /** Parent complaint accumulation rate multiplier */
    val parentComplaintRate: Float,
    /** Teacher burnout acceleration rate */
    val teacherBurnoutRate: Float,
    /** Monthly operational cost multiplier */
    val monthlyCostMultiplier: Float
) {
    /**
     * Entries run mildest to harshest: every multiplier and rate rises at each step. Only RELAXED
     * adds no satisfaction penalty, complaints or burnout.
     */
    RELAXED(
        displayName = "轻松",
        description = "快乐教育，注重素质",
        scoreMultiplier = 0.7f,
        satisfactionPenalty = 0f,
        parentComplaintRate = 0f,
        teacherBurnoutRate = 0f,
        monthlyCostMultiplier = 0.8f
    ),
    /**
     * Score and cost multipliers are exactly 1.0 here, making this the baseline the other entries
     * scale from.
     */
    NORMAL(
        displayName = "正常",
        description = "劳逸结合，稳步提升",
        scoreMultiplier = 1.0f,
        satisfactionPenalty = -0.05f,
        parentComplaintRate = 0.02f,
        teacherBurnoutRate = 0.02f,
        monthlyCostMultiplier = 1.0f
    ),
    INTENSIVE(
        displayName = "加强",
        description = "多练多考，重点突破",
        scoreMultiplier = 1.3f,
        satisfactionPenalty = -0.15f,
        parentComplaintRate = 0.05f,
        teacherBurnoutRate = 0.05f,
        monthlyCostMultiplier = 1.2f
    ),
    /**
     * Satisfaction penalties are stored as negative values; -0.35 here is the largest.
     */
    HELLISH(
        displayName = "魔鬼",
        description = "军事化管理，题海战术",
        scoreMultiplier = 1.6f,
        satisfactionPenalty = -0.35f,
        parentComplaintRate = 0.12f,
        teacherBurnoutRate = 0.1f,
        monthlyCostMultiplier = 1.5f
    );

    companion object {
        val DEFAULT = NORMAL
    }
}
