/*
 * A serializable facility whose upkeep grows with its level and which works only while its
 * condition is above 20.
 */
package com.dalroza.xiaozhang.domain.model

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class Facility(
    val type: FacilityType,
    var level: Int = 1,
    var condition: Float = 100f,
    val id: String = UUID.randomUUID().toString()
) {
    /**
     * For example, level 3 costs three times the type's base maintenance.
     */
    val maintenanceCost: Double get() = type.baseMaintenance * level
    val isOperational: Boolean get() = condition > 20f
}
