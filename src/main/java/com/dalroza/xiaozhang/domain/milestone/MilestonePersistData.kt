package com.dalroza.xiaozhang.domain.milestone

import kotlinx.serialization.Serializable

/**
 * A missing "progress" field decodes as an empty list.
 */
@Serializable
data class MilestonePersistData(
    val progress: List<MilestoneProgress> = emptyList()
)
