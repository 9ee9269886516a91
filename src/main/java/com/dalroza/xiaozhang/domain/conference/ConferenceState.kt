/*
 * Data for academic conferences. The four tiers each carry a cost, a reputation gate, a one-time
 * gain and a per-partner monthly gain. The serializable state holds partners, news, the pending
 * gain and the month key of the last conference.
 */
package com.dalroza.xiaozhang.domain.conference

import kotlinx.serialization.Serializable

/** 学术会议级别：费用（万）、所需声誉、举办声誉、每个合作伙伴每月带来的声誉 */
enum class ConferenceType(
    val displayName: String,
    val cost: Double,
    val requiredReputation: Long,
    val reputationGain: Long,
    val monthlyReputation: Long
) {
    DISTRICT("区级教研会", 2.0, 0, 5, 1),
    CITY("市级学术论坛", 8.0, 300, 15, 2),
    NATIONAL("全国教育峰会", 25.0, 1000, 40, 4),
    INTERNATIONAL("国际教育大会", 60.0, 3000, 100, 8)
}

@Serializable
data class Collaboration(
    val id: Long,
    val partnerName: String,
    val level: ConferenceType,
    val sinceYear: Int,
    val sinceMonth: Int
)

@Serializable
data class AcademicNews(
    val title: String,
    val year: Int,
    val month: Int
)

@Serializable
data class ConferenceState(
    val collaborations: List<Collaboration> = emptyList(),
    val news: List<AcademicNews> = emptyList(),
    val pendingReputation: Long = 0,
    val lastHostedMonth: Int = -1,
    val nextId: Long = 1
)
