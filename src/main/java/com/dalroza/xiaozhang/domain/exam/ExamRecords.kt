/*
 * Serializable exam types, summary records and per-student scores, plus the exam-month result that
 * is not serialized. ExamManager uses the first type whose month set contains the month, so a
 * month listed under both types would only run MIDTERM.
 */
package com.dalroza.xiaozhang.domain.exam

import com.dalroza.xiaozhang.domain.policy.ExamDifficulty
import kotlinx.serialization.Serializable

/** 考试类型与举行月份 */
enum class ExamType(val displayName: String, val months: Set<Int>) {
    MIDTERM("期中考试", setOf(4, 11)),
    FINAL("期末考试", setOf(1, 6))
}

/** 一场考试的汇总。分数为百分制，classAverages 为 classId → 平均分。 */
@Serializable
data class SerializableExamRecord(
    val id: String,
    val type: ExamType,
    val year: Int,
    val month: Int,
    val difficulty: ExamDifficulty,
    val participantCount: Int,
    val averageScore: Float,
    val highestScore: Float,
    val passRate: Float,
    val classAverages: Map<String, Float> = emptyMap()
)

/** 学生在某场考试中的成绩与全校排名 */
@Serializable
data class SerializableScore(
    val examId: String,
    val score: Float,
    val rank: Int
)

/** 考试月的结算：学术声誉增量，以及低分（可能退学）的学生 */
data class ExamResult(
    val record: SerializableExamRecord,
    val academicReputationDelta: Float,
    val lowScorerIds: List<String>
)
