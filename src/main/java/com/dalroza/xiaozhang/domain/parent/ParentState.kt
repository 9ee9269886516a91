/*
 * Serializable state for parent relations. Word of mouth is derived from satisfaction on every
 * read, and the enrollment multiplier comes from that level.
 */
package com.dalroza.xiaozhang.domain.parent

import kotlinx.serialization.Serializable

/** 家长满意度（0-100）、口碑、投诉、会议与动态 */
@Serializable
data class ParentState(
    val satisfaction: Float = 60f,
    val complaints: List<Complaint> = emptyList(),
    val scheduledMeetings: List<ParentMeeting> = emptyList(),
    val meetingRecords: List<ParentMeeting> = emptyList(),
    val recentEvents: List<String> = emptyList(),
    val nextId: Long = 1,
    val monthCounter: Int = 0
) {
    val wordOfMouth: WordOfMouthLevel
        get() = when {
            // Bands are checked from the lowest up with strict upper bounds, so exactly 60 is GOOD
            // and 90 or more is LEGENDARY.
            satisfaction < 20f -> WordOfMouthLevel.TERRIBLE
            satisfaction < 40f -> WordOfMouthLevel.POOR
            satisfaction < 60f -> WordOfMouthLevel.AVERAGE
            satisfaction < 75f -> WordOfMouthLevel.GOOD
            satisfaction < 90f -> WordOfMouthLevel.EXCELLENT
            else -> WordOfMouthLevel.LEGENDARY
        }

    val enrollmentMultiplier: Float get() = wordOfMouth.enrollmentMultiplier
}
