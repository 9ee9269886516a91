/*
 * Records one club award with its type, reputation gained, year and month.
 */
package com.dalroza.xiaozhang.domain.clubactivity

data class Award(
    val id: Long, val title: String, val description: String,
    val clubName: String, val type: AwardType,
    val reputationGained: Long,
    val year: Int, val month: Int,
)
