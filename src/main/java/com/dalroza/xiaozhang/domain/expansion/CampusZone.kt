/*
 * A campus zone's type, phase, progress percent, condition and id, plus the monthly expansion
 * result. Each zone gets a random UUID by default, so two zones of the same type have different
 * ids.
 */
package com.dalroza.xiaozhang.domain.expansion

import java.util.UUID
import kotlinx.serialization.Serializable
import kotlin.math.ceil

/** 校区功能区：建设中或已建成 */
@Serializable
data class CampusZone(
    val type: CampusZoneType,
    val phase: ConstructionPhase = ConstructionPhase.PLANNING,
    val progress: Float = 0f,
    val condition: Float = 100f,
    val id: String = UUID.randomUUID().toString()
) {
    val isCompleted: Boolean get() = phase == ConstructionPhase.COMPLETED
    /**
     * Example: buildMonths 6 at progress 50 gives ceil(50 × 6 / 100) = 3.
     */
    val monthsLeft: Int get() = ceil((100f - progress) * type.buildMonths / 100f).toInt()
}

/** 月度结算：新建成的功能区、消息与花园带来的满意度加成 */
data class ExpansionMonthlyResult(
    val completedZones: List<CampusZone>,
    val satisfactionBonus: Float,
    val messages: List<String>
)
