/*
 * Models a bailout's outcome; only SUCCESS carries granted cash, reputation and remaining bailout
 * count.
 */
package com.dalroza.xiaozhang.domain.engine

/**
 * 紧急资金救助的结果
 */
sealed class BailoutResult {
    data class SUCCESS(
        val cashGrant: Double,
        val reputationGrant: Long,
        val bailoutsRemaining: Int
    ) : BailoutResult()

    /**
     * Kept separate from FAILED so callers can tell an exhausted allowance apart.
     */
    data object NO_BAILOUTS_LEFT : BailoutResult()
    data object FAILED : BailoutResult()
}
