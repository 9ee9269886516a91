/*
 * A card debate mini-game written as pure functions over DebateState. newGame picks a topic, a
 * judge who favours one random category, and a hand of six distinct cards. Each playCard fills the
 * next of four rounds: it draws a random opponent card from the full deck and scores both cards by
 * the same rule. score turns the two totals into the player's percentage.
 */
package com.dalroza.xiaozhang.domain.minigame

import kotlin.random.Random

enum class ArgumentCategory(val displayName: String) {
    LOGIC("逻辑推理"),
    EVIDENCE("事实数据"),
    EMOTION("情感共鸣"),
    VALUE("价值立场")
}

enum class DebateRoundType(val displayName: String) {
    OPENING("立论"),
    CROSS("攻辩"),
    FREE("自由辩论"),
    CLOSING("总结陈词")
}

data class ArgumentCard(val name: String, val category: ArgumentCategory, val power: Int, val isRebuttal: Boolean = false)

data class DebateState(
    val topic: String,
    val judge: JudgePreference,
    val hand: List<ArgumentCard>,
    val rounds: List<RoundResult> = emptyList()
) {
    /**
     * The game is finished after one round per DebateRoundType entry, which is four; playCard
     * picks the round type by the number of rounds played.
     */
    val finished: Boolean get() = rounds.size >= DebateRoundType.entries.size
    val playerTotal: Int get() = rounds.sumOf { it.playerScore }
    val opponentTotal: Int get() = rounds.sumOf { it.opponentScore }
}

/**
 * 辩论赛：四轮各出一张论点卡。得分 = 力度 + 评委偏好类别 3 分 + 立论后使用反驳卡 2 分；
 * 最终成绩 = 我方总分占双方总分的百分比。
 */
object Debate {
    private val CARDS = listOf(
        ArgumentCard("三段论证", ArgumentCategory.LOGIC, 7),
        ArgumentCard("指出逻辑漏洞", ArgumentCategory.LOGIC, 6, isRebuttal = true),
        ArgumentCard("权威统计", ArgumentCategory.EVIDENCE, 8),
        ArgumentCard("反例数据", ArgumentCategory.EVIDENCE, 6, isRebuttal = true),
        ArgumentCard("真实故事", ArgumentCategory.EMOTION, 6),
        ArgumentCard("感同身受", ArgumentCategory.EMOTION, 5, isRebuttal = true),
        ArgumentCard("社会责任", ArgumentCategory.VALUE, 7),
        ArgumentCard("价值追问", ArgumentCategory.VALUE, 5, isRebuttal = true)
    )
    private val TOPICS = listOf("中学生是否应该带手机进校园", "课外补习利大于弊还是弊大于利", "人工智能会让学习更轻松吗")

    fun newGame(random: Random): DebateState {
        val category = ArgumentCategory.entries.random(random)
        val judge = JudgePreference("主评委", category, "偏爱${category.displayName}")
        return DebateState(TOPICS.random(random), judge, CARDS.shuffled(random).take(6))
    }

    fun playCard(s: DebateState, card: ArgumentCard, random: Random): DebateState {
        // Cards not in the hand, and any play after the end, are ignored. With six cards and four
        // rounds, two cards are never played.
        if (s.finished || card !in s.hand) return s
        val type = DebateRoundType.entries[s.rounds.size]
        // The opponent draws from the whole deck, so it can play a card that is in the player's
        // hand, and can repeat a card across rounds.
        val opponent = CARDS.random(random)
        val player = score(card, type, s.judge)
        val other = score(opponent, type, s.judge)
        val commentary = when {
            player > other -> "我方${card.name}有力，本轮占优"
            player < other -> "对方${opponent.name}更胜一筹"
            else -> "双方势均力敌"
        }
        val round = RoundResult(
            s.rounds.size + 1, type, card, opponent, player, other, commentary,
            categoryAdvantage = card.category == s.judge.preferredCategory, playerUsedRebuttal = card.isRebuttal
        )
        return s.copy(hand = s.hand - card, rounds = s.rounds + round)
    }

    fun score(s: DebateState): Float =
        if (s.playerTotal + s.opponentTotal == 0) 0f else s.playerTotal * 100f / (s.playerTotal + s.opponentTotal)

    private fun score(card: ArgumentCard, type: DebateRoundType, judge: JudgePreference) =
        card.power + (if (card.category == judge.preferredCategory) 3 else 0) + (if (card.isRebuttal && type != DebateRoundType.OPENING) 2 else 0)
}
