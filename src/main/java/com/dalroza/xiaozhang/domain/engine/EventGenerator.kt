/*
 * Draws random events from six fixed templates. Positive and negative events go straight into a
 * newest-first history and are returned for the caller to apply. A choice event is held as pending
 * until choose settles it, and only one can be pending. Neither is saved, and reset clears both.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.EventChoice
import com.dalroza.xiaozhang.domain.model.EventConsequence
import com.dalroza.xiaozhang.domain.model.EventType
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 随机事件：正面/负面事件直接生效，抉择事件等待玩家选择 */
@Singleton
class EventGenerator @Inject constructor() {

    private val _pendingEvent = MutableStateFlow<GameEvent?>(null)
    /** 等待玩家选择的抉择事件 */
    val pendingEvent: StateFlow<GameEvent?> = _pendingEvent.asStateFlow()

    private val _history = MutableStateFlow<List<GameEvent>>(emptyList())
    val history: StateFlow<List<GameEvent>> = _history.asStateFlow()

    /**
     * Ids keep rising across reset, because reset does not touch this counter.
     */
    private var nextId = 1L

    /**
     * 以 [chance] 的概率产生一个随机事件。正面/负面事件记入历史并返回（其 consequence 由引擎结算）；
     * 抉择事件在有待选事件时不再产生。
     */
    fun generate(chance: Float = 0.1f, random: Random = Random.Default): GameEvent? {
        // Default chance 0.1: on nine draws in ten nothing happens.
        if (random.nextFloat() >= chance) return null
        // Templates are picked uniformly, so two draws in six are choice events.
        val t = TEMPLATES[random.nextInt(TEMPLATES.size)]
        // When a choice is already pending and a choice template is drawn, nothing happens this
        // time; the draw is not retried.
        if (t.type == EventType.CHOICE && _pendingEvent.value != null) return null
        // Templates carry id 0, and the copy gets a fresh id.
        val event = t.copy(id = nextId++)
        // A choice event enters history only after it is chosen, with its choice attached.
        if (event.type == EventType.CHOICE) _pendingEvent.value = event else record(event)
        return event
    }

    /** 新游戏或读档：清掉上一局的待处理事件和记录 */
    fun reset() {
        _pendingEvent.value = null
        _history.value = emptyList()
    }

    /** 对待选事件作出选择，返回该选项的后果；没有待选事件或下标无效时返回 null */
    fun choose(choiceIndex: Int): EventConsequence? {
        val event = _pendingEvent.value ?: return null
        val choice = event.choices.getOrNull(choiceIndex) ?: return null
        // Pending is cleared before recording, so a new choice event may appear on the next draw.
        _pendingEvent.value = null
        record(event.copy(chosen = choice))
        return choice.consequence
    }

    private fun record(event: GameEvent) {
        // Newest first, trimmed to MAX_HISTORY, so the 51st entry pushes out the oldest.
        _history.value = (listOf(event) + _history.value).take(MAX_HISTORY)
    }

    companion object {
        private const val MAX_HISTORY = 50
        private val TEMPLATES = listOf(
            GameEvent(0, "校友捐赠", "一位事业有成的校友向学校捐款", EventType.POSITIVE, EventConsequence(cashChange = 20.0)),
            GameEvent(0, "媒体好评", "本地报纸报道了学校的教学成果", EventType.POSITIVE, EventConsequence(reputationChange = 30)),
            GameEvent(0, "设备故障", "教学楼电路老化，紧急维修", EventType.NEGATIVE, EventConsequence(cashChange = -10.0)),
            GameEvent(0, "负面传闻", "网上流传关于学校的不实传闻", EventType.NEGATIVE, EventConsequence(reputationChange = -20)),
            GameEvent(
                0, "家长请愿减负", "部分家长联名要求减少作业量", EventType.CHOICE,
                choices = listOf(
                    EventChoice("同意减负", EventConsequence(reputationChange = 10, satisfactionChange = 5f)),
                    EventChoice("维持现状", EventConsequence(reputationChange = -5, satisfactionChange = -3f))
                )
            ),
            GameEvent(
                0, "企业赞助提议", "一家企业愿意赞助学校，条件是在校园投放广告", EventType.CHOICE,
                choices = listOf(
                    EventChoice("接受赞助", EventConsequence(cashChange = 30.0, reputationChange = -10)),
                    EventChoice("婉言谢绝", EventConsequence(reputationChange = 5))
                )
            )
        )
    }
}
