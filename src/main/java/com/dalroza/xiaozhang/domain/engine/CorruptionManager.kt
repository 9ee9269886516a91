/*
 * Tracks the principal's personal funds, illicit gains and evidence in memory. Each act may be
 * exposed at once; otherwise it pays out and adds evidence. dailyUpdate counts down suspension,
 * decays evidence and rolls for an investigation, computing its fine, reputation loss and
 * suspension; the engine applies the reputation loss. The last investigation stays in
 * investigation until dismissed, and reset restores the initial principal.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.Principal
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 校长办公室：腐败行为、个人消费与纪委调查 */
@Singleton
class CorruptionManager @Inject constructor() {

    private val _principal = MutableStateFlow(Principal())
    val principal: StateFlow<Principal> = _principal.asStateFlow()

    /**
     * Offers all four options in enum order.
     */
    val options: List<CorruptionOption> = CorruptionOption.entries

    private val _investigation = MutableStateFlow<InvestigationEvent?>(null)
    /** 待展示的调查结果 */
    val investigation: StateFlow<InvestigationEvent?> = _investigation.asStateFlow()

    /**
     * 实施腐败行为。停职期间不能操作；当场暴露时没有收益且纪委立案（下一次日结必然调查）；
     * 成功时收益进入个人资金，证据累积。
     */
    fun performCorruptAct(option: CorruptionOption, random: Random = Random.Default): CorruptActResult {
        val p = _principal.value
        if (p.isSuspended) return CorruptActResult(false, 0.0, false, "停职期间无法行使职权")
        // Exposure risk grows with existing evidence. EMBEZZLE_FUNDS at 0.2 with evidence 50
        // becomes 0.2 × 1.5 = 0.3.
        val risk = option.exposureRisk * (1f + p.evidence / 100f)
        if (random.nextFloat() < risk) {
            // On exposure evidence still accumulates but nothing is gained. underInvestigation
            // makes the next dailyUpdate skip its roll and investigate.
            _principal.value = p.copy(underInvestigation = true, evidence = (p.evidence + option.evidence).coerceAtMost(100f))
            return CorruptActResult(false, 0.0, true, "「${option.displayName}」被人举报，纪委已经立案！")
        }
        // Gain goes both to spendable funds and to totalIllicitGain, which sets the eventual fine.
        _principal.value = p.copy(
            personalFunds = p.personalFunds + option.gain,
            totalIllicitGain = p.totalIllicitGain + option.gain,
            evidence = (p.evidence + option.evidence).coerceAtMost(100f)
        )
        return CorruptActResult(true, option.gain, false)
    }

    /** 用个人资金购买物品；资金不足返回 false */
    fun purchasePersonalItem(name: String, price: Double): Boolean {
        val p = _principal.value
        // A price equal to available funds is allowed and leaves zero.
        if (price > p.personalFunds) return false
        _principal.value = p.copy(personalFunds = p.personalFunds - price)
        return true
    }

    /**
     * 日结：停职倒计时、证据缓慢消退；已立案或按证据概率触发调查。返回调查结果（声誉损失由引擎结算），
     * 没有调查时返回 null。
     */
    fun dailyUpdate(random: Random = Random.Default): InvestigationEvent? {
        var p = _principal.value
        // Evidence decays by 0.1 a day, so 30 evidence fades over 300 days unless an investigation
        // clears it first.
        p = p.copy(suspendedDaysLeft = (p.suspendedDaysLeft - 1).coerceAtLeast(0), evidence = (p.evidence - EVIDENCE_DECAY).coerceAtLeast(0f))
        // Without an open case, zero evidence means no roll. Otherwise an investigation happens
        // when the draw falls below evidence/2000, for example 0.01 a day at evidence 20.
        if (!p.underInvestigation && (p.evidence <= 0f || random.nextFloat() >= p.evidence / INVESTIGATION_ODDS)) {
            _principal.value = p
            return null
        }
        // The fine is 1.5 times all illicit gains plus 5, so gains of 20 give 35.
        val fine = p.totalIllicitGain * 1.5 + 5.0
        val event = InvestigationEvent(
            message = "经纪委调查，校长存在违纪行为，没收违纪所得并处罚款。",
            fineAmount = fine,
            reputationLoss = (p.evidence * 5).toLong().coerceAtLeast(50),
            suspensionDays = if (p.evidence >= 50f) 60 else 30
        )
        _principal.value = p.copy(
            personalFunds = (p.personalFunds - fine).coerceAtLeast(0.0),
            evidence = 0f, totalIllicitGain = 0.0, underInvestigation = false,
            investigationCount = p.investigationCount + 1,
            suspendedDaysLeft = event.suspensionDays
        )
        // The event is kept for the UI until dismissInvestigation; it is also returned for the
        // engine to settle.
        _investigation.value = event
        return event
    }

    /** 新游戏或读档：校长状态不随存档保存，回到初始 */
    fun reset() {
        _principal.value = Principal()
        _investigation.value = null
    }

    fun dismissInvestigation() {
        _investigation.value = null
    }

    companion object {
        private const val EVIDENCE_DECAY = 0.1f
        /** 证据为 100 时每天约 5% 的调查概率 */
        private const val INVESTIGATION_ODDS = 2000f
    }
}
