/*
 * Runs a six-runner rhythm race as immutable RaceSession snapshots. The caller advances time with
 * tick and registers presses with tap, and both feed beat, which judges the player, moves every
 * runner and re-ranks them. A cycle that ends without a tap counts as a miss, while a tap restarts
 * the cycle at 0. The tactic card can be set only before the first beat, and result turns the
 * player's final rank and running rhythm accuracy into a score.
 */
package com.dalroza.xiaozhang.domain.minigame

import kotlin.math.abs
import kotlin.random.Random

/** 比赛项目；beats 为全程完美判定所需的节拍数 */
enum class SportsEvent(val displayName: String, val beats: Int) {
    SPRINT("100米短跑", 8),
    RELAY("4×100米接力", 12),
    MIDDLE_DISTANCE("1500米", 16)
}

enum class TacticCard(val displayName: String, val description: String) {
    BURST("冲刺爆发", "过了七成赛程后，完美判定前进 1.5 倍"),
    STEADY("稳扎稳打", "失误时仍保持六成速度"),
    RHYTHM("节奏大师", "连击 3 次以上前进 1.2 倍")
}

/** 一场比赛的进行状态：RaceState 加上战术卡与连击 */
data class RaceSession(
    val state: RaceState,
    val tactic: TacticCard? = null,
    val combo: Int = 0,
    val maxCombo: Int = 0,
    val beats: Int = 0
)

/**
 * 运动会节奏赛跑：节拍位置 0→1 循环，0.35-0.65 为击打窗口，越接近 0.5 判定越好；
 * 每拍所有人前进，有人到达终点（100）即结束，按位置排名。
 */
object SportsRace {
    /**
     * Multiplies the distance per beat for any runner with the speciality bonus, the player
     * included.
     */
    private const val SPECIALITY = 1.1f

    fun newRace(random: Random, playerSpeciality: Boolean): RaceSession {
        val participants = (1..6).map { i ->
            RaceParticipant("高一($i)班", isPlayer = i == 1, hasSpecialityBonus = if (i == 1) playerSpeciality else random.nextFloat() < 0.3f)
        }
        // Only the player, listed first as class 1, takes the speciality flag from the caller;
        // each rival gets it with a 30% chance.
        return RaceSession(RaceState(SportsEvent.entries.random(random), participants))
    }

    /** 开跑前选战术卡 */
    fun chooseTactic(s: RaceSession, card: TacticCard): RaceSession = if (s.beats == 0) s.copy(tactic = card) else s

    /** 推进节拍；节拍走完仍未击打算一次失误 */
    fun tick(s: RaceSession, dt: Float, random: Random): RaceSession {
        if (s.state.finished) return s
        val pos = s.state.beatPosition + dt
        // Overshoot past 1 carries into the next cycle instead of resetting to 0, and the timeout
        // is judged as MISS.
        if (pos >= 1f) return beat(s.copy(state = s.state.copy(beatPosition = pos - 1f)), MISS, random)
        return s.copy(state = s.state.copy(beatPosition = pos, promptActive = pos in 0.35f..0.65f))
    }

    fun tap(s: RaceSession, random: Random): RaceSession {
        if (s.state.finished) return s
        val off = abs(s.state.beatPosition - 0.5f)
        // These windows fall inside the 0.35–0.65 prompt. A tap at 0.47 is 0.03 off and PERFECT,
        // and a tap at 0.40 is 0.10 off and GOOD. Any tap outside the prompt is a MISS.
        val judgement = if (off <= 0.05f) PERFECT else if (off <= 0.15f) GOOD else MISS
        return beat(s.copy(state = s.state.copy(beatPosition = 0f)), judgement, random)
    }

    fun result(s: RaceSession): RaceResult {
        val total = s.state.participants.size
        val rank = s.state.participants.first { it.isPlayer }.rank
        // Rank supplies up to 70 points and accuracy up to 30. For example, first of six with 0.8
        // accuracy scores 5×70/5 + 24 = 94, while last place keeps only the accuracy part.
        val score = ((total - rank) * 70f / (total - 1) + s.state.rhythmAccuracy * 30f).toInt()
        return RaceResult(s.state.event, rank, total, score, s.tactic, s.tactic?.let { s.state.rhythmAccuracy >= 0.9f }, s.maxCombo)
    }

    private fun beat(s: RaceSession, j: Judgement, random: Random): RaceSession {
        // Distance per beat at full speed. SPRINT's 8 beats give 12.5, so eight PERFECT taps
        // without a bonus reach 100.
        val step = 100f / s.state.event.beats
        val combo = if (j == MISS) 0 else s.combo + 1
        val moved = s.state.participants.map { p ->
            val bonus = if (p.hasSpecialityBonus) SPECIALITY else 1f
            // Rivals ignore the judgement and draw a factor between 0.6 and 1.05 on every beat.
            // Only the player's factor depends on the judgement and the tactic, and the first
            // matching branch wins.
            val factor = if (!p.isPlayer) 0.6f + random.nextFloat() * 0.45f else when {
                j == MISS -> if (s.tactic == TacticCard.STEADY) 0.6f else 0.3f
                // BURST checks the player's position before this beat's move, and it replaces the
                // judgement speed with 1.5 outright.
                j == PERFECT && s.tactic == TacticCard.BURST && p.position >= 70f -> 1.5f
                // combo already includes this beat, so RHYTHM's boost starts on the third non-miss
                // in a row.
                combo >= 3 && s.tactic == TacticCard.RHYTHM -> j.speed * 1.2f
                else -> j.speed
            }
            p.copy(position = (p.position + step * factor * bonus).coerceAtMost(100f))
        }
        val finished = moved.any { it.position >= 100f }
        // Positions are capped at 100, so several runners can tie at the finish.
        // sortedByDescending keeps list order among ties, so the player, listed first, ranks ahead
        // of tied rivals.
        val order = moved.sortedByDescending { it.position }
        val ranked = moved.map { p -> p.copy(rank = order.indexOf(p) + 1) }
        val player = ranked.first { it.isPlayer }
        // Running mean over all judged beats. For example, an accuracy of 0.85 after 2 beats
        // followed by a GOOD gives (1.7 + 0.7) / 3 = 0.8.
        val accuracy = (s.state.rhythmAccuracy * s.beats + j.accuracy) / (s.beats + 1)
        return s.copy(
            state = s.state.copy(
                participants = ranked, progress = player.position / 100f, finished = finished,
                rhythmAccuracy = accuracy, promptActive = false, lastJudgement = j.label
            ),
            combo = combo, maxCombo = maxOf(s.maxCombo, combo), beats = s.beats + 1
        )
    }

    private class Judgement(val label: String, val speed: Float, val accuracy: Float)

    private val PERFECT = Judgement("完美", 1f, 1f)
    private val GOOD = Judgement("不错", 0.75f, 0.7f)
    private val MISS = Judgement("失误", 0.3f, 0f)
}
