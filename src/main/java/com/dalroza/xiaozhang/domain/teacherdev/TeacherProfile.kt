/*
 * Defines the data of teacher development. It holds the title ladder with its promotion
 * thresholds, the training programs, one profile per teacher, and the live state that
 * TeacherDevelopmentManager publishes. It also has plain serializable copies of trainings and
 * events used for saving.
 */
package com.dalroza.xiaozhang.domain.teacherdev

import com.dalroza.xiaozhang.domain.model.SkillGrowth
import kotlinx.serialization.Serializable

/** 职称，ordinal 越大越高；三项为晋升到该职称所需的教龄（月）、评估分（0-5）、累计学分 */
enum class TeacherTitle(val displayName: String, val monthsNeeded: Int, val evalNeeded: Float, val creditsNeeded: Int) {
    /**
     * Lowest rung: promotion targets the next ordinal, so these zeros are never checked.
     */
    THIRD("三级教师", 0, 0f, 0),
    SECOND("二级教师", 12, 2.5f, 10),
    FIRST("一级教师", 36, 3.0f, 25),
    SENIOR("高级教师", 72, 3.5f, 45),
    PROFESSOR("正高级教师", 120, 4.2f, 70)
}

/** 培训项目：费用（万，按月分摊）、时长（月）、学分与技能成长 */
enum class TrainingProgram(val displayName: String, val cost: Double, val months: Int, val credits: Int, val growth: SkillGrowth) {
    /**
     * cost divided by months is the monthly charge, so OVERSEAS is 15.0/6 = 2.5 万 for 6 months.
     * growth lists the teaching, research, management and psychology gains in that order.
     */
    SCHOOL_BASED("校本研修", 1.0, 1, 5, SkillGrowth(2f, 1f, 0f, 1f)),
    BACKBONE("骨干教师培训", 3.0, 2, 12, SkillGrowth(4f, 2f, 1f, 1f)),
    MASTER_WORKSHOP("名师工作坊", 6.0, 3, 20, SkillGrowth(6f, 3f, 1f, 2f)),
    MANAGEMENT("管理能力研修", 4.0, 2, 10, SkillGrowth(1f, 1f, 6f, 2f)),
    OVERSEAS("海外访学", 15.0, 6, 40, SkillGrowth(8f, 8f, 3f, 3f))
}

/** 教师发展档案。skill 为加权综合技能（0-100），evaluation 为最近一次评估（0-5）。 */
@Serializable
data class TeacherProfile(
    val teacherId: Long,
    val teacherName: String,
    val title: TeacherTitle,
    val monthsOfService: Int = 0,
    val evaluation: Float = 0f,
    val credits: Int = 0,
    val skill: Float = 0f
)

data class TeacherDevState(
    val profiles: List<TeacherProfile> = emptyList(),
    val trainings: List<ActiveTraining> = emptyList(),
    val events: List<TeacherDevEvent> = emptyList()
)

/**
 * Mirrors ActiveTraining field by field for saving.
 */
@Serializable
internal data class TrainingPersist(val id: Long, val teacherId: Long, val teacherName: String, val program: TrainingProgram, val remainingMonths: Int, val totalMonths: Int)

@Serializable
internal data class EventPersist(val title: String, val description: String, val type: TeacherDevEventType, val month: Int, val year: Int)

@Serializable
internal data class TeacherDevPersist(
    val profiles: List<TeacherProfile> = emptyList(),
    val trainings: List<TrainingPersist> = emptyList(),
    val events: List<EventPersist> = emptyList(),
    val nextTrainingId: Long = 1
)
