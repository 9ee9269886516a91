package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.Connection

/**
 * 用人脉执行行动。
 */
data class ConnectionAction(
    val connection: Connection,
    val purpose: ConnectionPurpose,
    val description: String,
    val cost: Double
)
