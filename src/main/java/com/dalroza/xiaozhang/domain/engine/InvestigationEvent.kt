package com.dalroza.xiaozhang.domain.engine

/** 纪委调查结果：罚款（万，从校长个人资金扣除）、学校声誉损失与停职天数 */
data class InvestigationEvent(
    val message: String,
    val fineAmount: Double,
    val reputationLoss: Long,
    val suspensionDays: Int
)
