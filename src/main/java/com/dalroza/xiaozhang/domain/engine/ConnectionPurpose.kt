/*
 * The three purposes a connection can serve. GOVERNMENT_FUNDING pays only cash, and the other two
 * pay only reputation, as their zero rates show.
 */
package com.dalroza.xiaozhang.domain.engine

/** 动用人脉的目的：基础费用（万）与每点影响力带来的拨款（万）或声誉 */
enum class ConnectionPurpose(
    val displayName: String,
    val baseCost: Double,
    val cashPerInfluence: Double,
    val reputationPerInfluence: Long
) {
    GOVERNMENT_FUNDING("争取教育拨款", 3.0, 0.5, 0),
    MEDIA_COVERAGE("安排正面报道", 4.0, 0.0, 3),
    ENROLLMENT_SUPPORT("争取优质生源", 5.0, 0.0, 2)
}
