/*
 * Catalogue of activity kinds with display text, base cost, preparation months and participation
 * and reputation factors.
 */
package com.dalroza.xiaozhang.domain.clubactivity

/** 活动类型 */
enum class ActivityType(
    val displayName: String,
    val description: String,
    val baseCost: Long,
    val prepMonths: Int,
    val participantRatio: Float,  // 参与度系数
    val reputationMultiplier: Float,  // 声望乘数
) {
    WORKSHOP("工作坊", "小型技能培训活动", 1, 1, 0.5f, 0.3f),
    EXHIBITION("展览会", "成果展示活动", 1, 2, 1.0f, 0.5f),
    PERFORMANCE("演出活动", "文艺汇演/音乐会", 1, 2, 1.5f, 0.6f),
    OPEN_DAY("社团开放日", "对外招新展示", 1, 1, 2.0f, 0.4f),
    CHARITY_EVENT("公益活动", "社区服务/慈善义演", 1, 1, 1.2f, 0.7f),
    INTER_SCHOOL("校际交流", "与其他学校联合活动", 2, 3, 0.8f, 0.8f),
    /**
     * FESTIVAL has the largest participant ratio; COMPETITION_HOST has the highest cost, longest
     * preparation and largest reputation multiplier.
     */
    FESTIVAL("社团文化节", "大型综合性活动", 3, 3, 3.0f, 1.0f),
    COMPETITION_HOST("承办竞赛", "承办区级/市级竞赛", 5, 4, 2.0f, 1.5f),
}
