/*
 * Pure rules for buying, upgrading, repairing and wearing facilities, and for summing their
 * bonuses. Each operation takes the current list and cash and returns a new list with a cost, or
 * null, without mutating anything. The caller must therefore apply both the new list and the
 * deduction.
 */
package com.dalroza.xiaozhang.domain.model

/** 设施加成：教学质量与招生为比例，满意度与声誉为每月点数 */
data class FacilityBonus(
    val teachingQuality: Float = 0f,
    val enrollment: Float = 0f,
    val satisfaction: Float = 0f,
    val reputation: Float = 0f
) {
    operator fun plus(o: FacilityBonus) = FacilityBonus(
        teachingQuality + o.teachingQuality, enrollment + o.enrollment,
        satisfaction + o.satisfaction, reputation + o.reputation
    )

    /**
     * Scales a per-level bonus by level. For example, LIBRARY at level 3 gives teachingQuality
     * 0.09 and satisfaction 3.
     */
    operator fun times(n: Int) = FacilityBonus(teachingQuality * n, enrollment * n, satisfaction * n, reputation * n)
}

/** 设施操作的结果：新的设施列表与应扣的花费（万元） */
data class FacilityChange(val facilities: List<Facility>, val cost: Double)

/** 设施规则：GameEngine 持有设施列表，调用这些函数并扣除返回的花费 */
object FacilityRules {
    const val MAX_LEVEL = 5
    const val MONTHLY_WEAR = 2f

    /**
     * The price grows with the current level. For example, a CLASSROOM (base 20) at level 2 costs
     * 20 × 0.5 × 2 = 20 to reach level 3.
     */
    fun upgradeCost(facility: Facility): Double = facility.type.baseCost * 0.5 * facility.level

    /**
     * The cost is proportional to the missing condition. For example, a LABORATORY at condition 60
     * costs 60 × 0.3 × 40 / 100 = 7.2, and at condition 100 it costs 0.
     */
    fun repairCost(facility: Facility): Double = facility.type.baseCost * 0.3 * (100f - facility.condition) / 100.0

    /** 现金不足时返回 null */
    fun buy(facilities: List<Facility>, type: FacilityType, cash: Double): FacilityChange? =
        if (cash >= type.baseCost) FacilityChange(facilities + Facility(type), type.baseCost.toDouble()) else null

    /** 已满级、找不到或现金不足时返回 null */
    fun upgrade(facilities: List<Facility>, id: String, cash: Double): FacilityChange? {
        val f = facilities.find { it.id == id } ?: return null
        val cost = upgradeCost(f)
        if (f.level >= MAX_LEVEL || cash < cost) return null
        return FacilityChange(facilities.map { if (it.id == id) it.copy(level = it.level + 1) else it }, cost)
    }

    /** 完好无损、找不到或现金不足时返回 null */
    fun repair(facilities: List<Facility>, id: String, cash: Double): FacilityChange? {
        val f = facilities.find { it.id == id } ?: return null
        val cost = repairCost(f)
        // A cost of zero or less means condition is already 100 or more, which is how an undamaged
        // facility is detected.
        if (cost <= 0.0 || cash < cost) return null
        return FacilityChange(facilities.map { if (it.id == id) it.copy(condition = 100f) else it }, cost)
    }

    fun totalMaintenance(facilities: List<Facility>): Double = facilities.sumOf { it.maintenanceCost }

    /** 只有可运行（condition > 20）的设施提供加成，按等级叠加 */
    fun bonuses(facilities: List<Facility>): FacilityBonus =
        facilities.filter { it.isOperational }.fold(FacilityBonus()) { acc, f -> acc + f.type.bonus * f.level }

    /** 月度损耗；维护费用 totalMaintenance 计算 */
    fun monthlyWear(facilities: List<Facility>): List<Facility> =
        facilities.map { it.copy(condition = (it.condition - MONTHLY_WEAR).coerceAtLeast(0f)) }
}
