/*
 * A turn-based mini-game written as pure functions over CulturalFestGameState. newGame offers
 * acts, toggleAct and confirmActs pick 3 to 5 of them, moveAct reorders, startPerformance begins,
 * and performNext scores one act per call until the results. Each function returns the state
 * unchanged in the wrong phase or with bad input, so calls must follow this order. Audience mood
 * carries from act to act, so both order and variety affect scores.
 */
package com.dalroza.xiaozhang.domain.minigame

import kotlin.math.abs
import kotlin.random.Random

enum class ActType(val displayName: String) {
    SINGING("独唱"),
    DANCE("舞蹈"),
    DRAMA("话剧"),
    CROSSTALK("相声"),
    INSTRUMENT("器乐"),
    CHORUS("合唱")
}

/** 观众情绪：兴奋度 0-100；同类节目连演会扣分 */
data class AudienceMood(val excitement: Int = 50, val lastType: ActType? = null)

data class ActResult(val act: PerformanceAct, val score: Int, val comment: String)

/** 文化节：选 3-5 个节目 → 排顺序 → 逐个演出，得分为各节目平均分（满分 100） */
object CulturalFest {
    const val MIN_ACTS = 3
    const val MAX_ACTS = 5

    private val ACTS = listOf(
        PerformanceAct(1, "青春大合唱", ActType.CHORUS, 20, 60, 1, "5分钟"),
        PerformanceAct(2, "民族舞", ActType.DANCE, 30, 70, 2, "6分钟"),
        PerformanceAct(3, "校园话剧", ActType.DRAMA, 40, 85, 3, "12分钟"),
        PerformanceAct(4, "相声", ActType.CROSSTALK, 15, 65, 2, "8分钟"),
        PerformanceAct(5, "钢琴独奏", ActType.INSTRUMENT, 25, 75, 4, "5分钟"),
        PerformanceAct(6, "流行独唱", ActType.SINGING, 20, 70, 5, "4分钟"),
        PerformanceAct(7, "街舞", ActType.DANCE, 35, 80, 5, "5分钟")
    )

    /**
     * Six of the seven acts are offered; which one is left out is random. The offered acts are
     * listed by id.
     */
    fun newGame(random: Random) = CulturalFestGameState(availableActs = ACTS.shuffled(random).take(6).sortedBy { it.id })

    fun toggleAct(s: CulturalFestGameState, act: PerformanceAct): CulturalFestGameState = when {
        s.phase != CulturalFestPhase.SELECT_ACTS -> s
        act in s.selectedActs -> s.copy(selectedActs = s.selectedActs - act)
        // Selecting beyond MAX_ACTS is silently ignored.
        s.selectedActs.size < MAX_ACTS -> s.copy(selectedActs = s.selectedActs + act)
        else -> s
    }

    fun confirmActs(s: CulturalFestGameState): CulturalFestGameState =
        if (s.phase == CulturalFestPhase.SELECT_ACTS && s.selectedActs.size >= MIN_ACTS)
            /**
             * The running order starts as the selection order.
             */
            s.copy(phase = CulturalFestPhase.ARRANGE_ORDER, orderedActs = s.selectedActs) else s

    fun moveAct(s: CulturalFestGameState, from: Int, to: Int): CulturalFestGameState {
        if (s.phase != CulturalFestPhase.ARRANGE_ORDER || from !in s.orderedActs.indices || to !in s.orderedActs.indices) return s
        val acts = s.orderedActs.toMutableList()
        // Removing and reinserting shifts the acts in between, e.g. [A, B, C] moving 0 to 2 gives
        // [B, C, A].
        acts.add(to, acts.removeAt(from))
        return s.copy(orderedActs = acts)
    }

    fun startPerformance(s: CulturalFestGameState): CulturalFestGameState =
        if (s.phase == CulturalFestPhase.ARRANGE_ORDER) s.copy(phase = CulturalFestPhase.PERFORMING, currentActIndex = 0) else s

    /** 演出当前节目：质量 + 出场位置（越接近最佳位置越好）+ 观众兴奋度，同类连演扣 15 分 */
    fun performNext(s: CulturalFestGameState): CulturalFestGameState {
        if (s.phase != CulturalFestPhase.PERFORMING) return s
        val act = s.orderedActs[s.currentActIndex]
        // The best position is capped at the number of acts, so an act aiming for 5 in a 3-act
        // show aims for 3.
        val target = minOf(act.bestPosition, s.orderedActs.size)
        // The bonus is +15 on target and 8 less per step away, e.g. two steps off gives -1.
        val positionBonus = 15 - 8 * abs(s.currentActIndex + 1 - target)
        val repeat = if (s.audienceMood.lastType == act.type) 15 else 0
        // Example: quality 70, on target +15, excitement 60 gives +5, and a repeated type gives
        // -15, so 75. (excitement - 50) / 2 is integer division and truncates toward zero.
        val score = (act.quality + positionBonus + (s.audienceMood.excitement - 50) / 2 - repeat).coerceIn(0, 100)
        val comment = when {
            score >= 85 -> "全场沸腾！"
            score >= 65 -> "掌声热烈"
            else -> "反响平平"
        }
        // Excitement moves by half the score's distance from 60, minus energy / 10 in integer
        // division, then is clamped to 0..100. Example: score 76 with energy 3 adds 8.
        val mood = AudienceMood((s.audienceMood.excitement + (score - 60) / 2 - act.energy / 10).coerceIn(0, 100), act.type)
        val results = s.actResults + ActResult(act, score, comment)
        val next = s.copy(currentActIndex = s.currentActIndex + 1, audienceMood = mood, actResults = results)
        if (next.currentActIndex < s.orderedActs.size) return next
        // Integer average, e.g. 75 + 80 + 82 = 237 / 3 = 79, which falls in the 60 to 79 message
        // tier.
        val total = results.sumOf { it.score } / results.size
        return next.copy(
            phase = CulturalFestPhase.SHOW_RESULTS, totalScore = total,
            resultMessage = if (total >= 80) "文化节大获成功！" else if (total >= 60) "文化节顺利举办" else "文化节反响一般"
        )
    }
}
