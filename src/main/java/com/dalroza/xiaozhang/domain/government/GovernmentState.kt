/*
 * Inspection countdown, history newest first and a message log. lastInspection is the head of
 * history, or null before any inspection.
 */
package com.dalroza.xiaozhang.domain.government

import kotlinx.serialization.Serializable

@Serializable
data class GovernmentState(
    val monthsUntilInspection: Int = GovernmentInspectionManager.INSPECTION_INTERVAL,
    val history: List<InspectionRecord> = emptyList(),
    val recentEvents: List<String> = emptyList()
) {
    val lastInspection: InspectionRecord? get() = history.firstOrNull()
}
