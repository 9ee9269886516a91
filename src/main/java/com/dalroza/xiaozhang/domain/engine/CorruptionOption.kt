/*
 * The four corrupt acts, each raising gain, exposure risk and evidence over the previous one.
 * CorruptionManager scales exposureRisk by accumulated evidence and adds evidence capped at 100.
 */
package com.dalroza.xiaozhang.domain.engine

/** 腐败行为：个人收益（万）、当场暴露概率与留下的证据 */
enum class CorruptionOption(
    val displayName: String,
    val description: String,
    val gain: Double,
    val exposureRisk: Float,
    val evidence: Float
) {
    ACCEPT_GIFT("收受家长红包", "逢年过节，家长的心意", 2.0, 0.03f, 5f),
    ADMISSION_FEE("违规收取择校费", "为关系户开后门", 8.0, 0.08f, 12f),
    CONSTRUCTION_KICKBACK("工程回扣", "校舍工程暗中收取回扣", 20.0, 0.12f, 20f),
    EMBEZZLE_FUNDS("挪用办学经费", "把学校的钱转入个人账户", 40.0, 0.2f, 30f)
}
