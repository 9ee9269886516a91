package com.dalroza.xiaozhang.domain.exam

import kotlinx.serialization.Serializable

/**
 * 考试数据持久化结构
 */
@Serializable
data class ExamData(
    val records: List<SerializableExamRecord> = emptyList(),
    val scores: Map<String, List<SerializableScore>> = emptyMap()
)
