/*
 * Lists the alumni activity kinds, each fixing a display name, a description, a base cost and a
 * cooldown counted in months.
 */
package com.dalroza.xiaozhang.domain.alumni

/** 校友会活动类型 */
enum class AlumniActivityType(
    val displayName: String,
    val description: String,
    val baseCost: Long,
    val cooldownMonths: Int
) {
    REUNION("校友聚会", "邀请校友回校交流，提升捐赠意愿并获得即时捐赠", 15, 3),
    INDUSTRY_FORUM("行业论坛", "邀请行业校友开办论坛，大幅提升声誉和招生", 30, 4),
    /**
     * Has the highest cost and the longest cooldown of the three.
     */
    FUNDRAISING_GALA("募捐晚会", "举办高端晚会向成功校友募捐，高投入高回报", 50, 6)
}
