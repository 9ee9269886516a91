package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.EventChoice
import com.dalroza.xiaozhang.domain.model.EventConsequence
import com.dalroza.xiaozhang.domain.model.EventType

/** 随机事件：CHOICE 类事件带选项，其余直接产生 consequence */
data class GameEvent(
    val id: Long,
    val title: String,
    val description: String,
    val type: EventType,
    val consequence: EventConsequence? = null,
    val choices: List<EventChoice> = emptyList(),
    val chosen: EventChoice? = null
)
