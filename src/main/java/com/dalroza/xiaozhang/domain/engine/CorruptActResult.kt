/*
 * Holds one corrupt act's outcome: success, personal gain, and immediate exposure.
 */
package com.dalroza.xiaozhang.domain.engine

data class CorruptActResult(
    val success: Boolean,
    val personalGain: Double,
    val immediatelyExposed: Boolean,
    val exposureMessage: String = ""
)
