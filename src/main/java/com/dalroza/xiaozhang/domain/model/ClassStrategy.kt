/*
 * Enumerates four class-assignment strategies, each with a Chinese display name and a one-line
 * description of its trade-off.
 */
package com.dalroza.xiaozhang.domain.model

/**
 * 分班策略
 */
enum class ClassStrategy(
    val displayName: String,
    val description: String
) {
    RANDOM("随机分班", "完全随机分配，公平但差异大"),
    BALANCED("均衡分班", "五维均值接近，班级实力均衡"),
    STREAMED("分层分班", "按智力分重点班/普通班，尖子生集中但影响公平"),
    SUBJECT_BASED("选科分班", "按学生强项维度分班，利于特长培养")
}
