/*
 * Defines three recruitment channels, each holding a display name, a numeric cost and a short text
 * note.
 */
package com.dalroza.xiaozhang.ui.teacher

/** 招聘渠道 */
public enum class RecruitmentChannel(
    public val displayName: String,
    public val cost: Double,
    public val description: String,
) {
    AD("广告招聘", 2.0, "C-B级为主，小概率A"),
    SCHOOL("学校合作", 5.0, "B-A级为主"),
    HEADHUNTER("猎头S池", 15.0, "A-S级为主"),
}
