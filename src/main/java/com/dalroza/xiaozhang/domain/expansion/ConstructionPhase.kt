/*
 * Orders six construction stages whose progress percentages rise from 0 at PLANNING to 100 at
 * COMPLETED.
 */
package com.dalroza.xiaozhang.domain.expansion

/** 建设阶段 */
enum class ConstructionPhase(val displayName: String, val progressPercent: Float) {
    PLANNING("规划设计", 0f),
    FOUNDATION("地基施工", 15f),
    STRUCTURE("主体建设", 45f),
    INTERIOR("内部装修", 75f),
    EQUIPMENT("设备安装", 90f),
    COMPLETED("竣工验收", 100f)
}
