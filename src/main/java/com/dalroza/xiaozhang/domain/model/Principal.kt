/*
 * Immutable snapshot of the principal's own funds, accumulated evidence and illicit gain, and
 * investigation and suspension state.
 */
package com.dalroza.xiaozhang.domain.model

/**
 * 校长个人状态。personalFunds 单位为万；evidence 为已留下的违纪证据（0-100），决定被调查的风险。
 */
data class Principal(
    val personalFunds: Double = 10.0,
    val evidence: Float = 0f,
    val totalIllicitGain: Double = 0.0,
    val underInvestigation: Boolean = false,
    val investigationCount: Int = 0,
    val suspendedDaysLeft: Int = 0
) {
    val isSuspended: Boolean get() = suspendedDaysLeft > 0
}
