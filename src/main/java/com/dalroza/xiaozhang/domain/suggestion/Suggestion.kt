package com.dalroza.xiaozhang.domain.suggestion

/** 意见箱中的一条建议；cost 为采纳所需费用（万），monthsLeft 为过期前剩余月数 */
data class Suggestion(
    val id: Int,
    val submitterId: String,
    val submitterType: SubmitterType,
    val submitterName: String,
    val content: String,
    val urgency: SuggestionUrgency,
    val cost: Double,
    val monthsLeft: Int,
    val status: SuggestionStatus = SuggestionStatus.PENDING
)
