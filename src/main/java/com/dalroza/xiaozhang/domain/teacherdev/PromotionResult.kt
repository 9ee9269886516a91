/*
 * Names the outcome codes that a promotion attempt can report.
 */
package com.dalroza.xiaozhang.domain.teacherdev

/**
 * 晋升结果。
 */
enum class PromotionResult {
    SUCCESS,
    NOT_FOUND,
    MAX_LEVEL,
    INSUFFICIENT_SENIORITY,
    LOW_EVALUATION,
    INSUFFICIENT_CREDITS,
}
