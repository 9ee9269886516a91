package com.dalroza.xiaozhang.domain.suggestion

/**
 * 建议惩罚。
 */
data class SuggestionPenalty(
    val suggestionId: Int,
    val submitterId: String,
    val submitterType: SubmitterType,
    val submitterName: String,
    val penaltyAmount: Float,
    val description: String,
)
