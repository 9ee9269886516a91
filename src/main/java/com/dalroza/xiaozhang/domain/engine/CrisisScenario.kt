/*
 * Fixed crisis scripts. Each is a list of phase texts with the reputation lost per phase when
 * ignored and the full-response cost per phase. CHOICES gives the response factors that
 * CrisisScenarioManager multiplies them by.
 */
package com.dalroza.xiaozhang.domain.engine

/**
 * 危机剧本：按顺序经历各阶段，每阶段在 [CHOICES] 中选择一种应对。
 * reputationAtStake 为每阶段放任不管的声誉损失，costPerPhase 为每阶段全力应对的费用（万）。
 */
enum class CrisisScenario(
    val title: String,
    val phases: List<String>,
    val reputationAtStake: Long,
    val costPerPhase: Double
) {
    FOOD_POISONING("食堂集体食物中毒", listOf("多名学生出现呕吐症状", "家长聚集校门讨要说法", "媒体开始跟进报道"), 40, 5.0),
    SAFETY_ACCIDENT("校园安全事故", listOf("体育课上学生受伤送医", "家长要求巨额赔偿"), 60, 10.0),
    EXAM_SCANDAL("考试泄题丑闻", listOf("网上流传考题截图", "教育局介入调查", "社会舆论发酵"), 50, 4.0);

    companion object {
        /** 各应对方式：名称、费用系数与声誉损失系数 */
        val CHOICES = listOf(
            Triple("全力应对", 1.0, 0.0),
            Triple("低调处理", 0.3, 0.5),
            Triple("置之不理", 0.0, 1.0)
        )
    }
}
