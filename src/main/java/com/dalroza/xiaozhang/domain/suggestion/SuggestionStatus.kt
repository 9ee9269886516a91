/*
 * Lists the suggestion states, each with a Chinese display label.
 */
package com.dalroza.xiaozhang.domain.suggestion

/**
 * 建议状态。
 */
enum class SuggestionStatus(val displayName: String) {
    PENDING("待处理"),
    RESOLVED("已采纳"),
    IGNORED("已忽略"),
    EXPIRED("已过期"),
}
