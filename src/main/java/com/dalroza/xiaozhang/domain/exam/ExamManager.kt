/*
 * Runs exams in exam months and keeps a capped, serializable history of exam summaries and
 * per-student scores. monthlyUpdate scores every student, ranks the whole school, prepends a
 * summary record and appends one score to each student's list, all in a single StateFlow value.
 * removeStudents prunes students who have left. serialize and restore round-trip the whole state
 * as JSON.
 */
package com.dalroza.xiaozhang.domain.exam

import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.policy.ExamDifficulty
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class ExamManager @Inject constructor() {
    private val _state = MutableStateFlow(ExamData())
    /** records 新的在前；scores 为 studentId → 历次成绩 */
    val state: StateFlow<ExamData> = _state.asStateFlow()

    fun scoresOf(studentId: String): List<SerializableScore> = _state.value.scores[studentId].orEmpty()

    /**
     * 月度步骤：考试月让在读学生参加考试，否则返回 null。
     * 分数 = (智力×0.7+15) × 教学系数 × 班级系数 × 难度系数 ± 5，截在 0..100。
     */
    fun monthlyUpdate(
        students: List<Student>,
        classMultipliers: Map<String, Float>,
        teachingMultiplier: Float,
        difficulty: ExamDifficulty,
        year: Int,
        month: Int,
        random: Random = Random.Default
    ): ExamResult? {
        // The first ExamType whose month set contains this month decides the exam. Months 4 and 11
        // are midterms and 1 and 6 are finals; every other month ends here and nothing changes.
        val type = ExamType.entries.firstOrNull { month in it.months } ?: return null
        // This early return also protects first() on the ranking and the division by scores.size
        // below from an empty list.
        if (students.isEmpty()) return null
        // The id joins year, month and type, e.g. year 3, month 6 gives "3-6-FINAL".
        val id = "$year-$month-${type.name}"
        // Example: intelligence 80 with all multipliers at 1 gives 80 × 0.7 + 15 = 71, plus noise
        // in [-5, 5), then clamped to 0..100. associate keys by studentId, so a duplicated id
        // keeps only its last score.
        val scores = students.associate { s ->
            val raw = (s.intelligence * 0.7f + 15f) * teachingMultiplier * (classMultipliers[s.classId] ?: 1f) *
                difficulty.scoreMultiplier + random.nextFloat() * 10f - 5f
            s.studentId to raw.coerceIn(0f, 100f)
        }
        // Rank is the 1-based position in this descending order. Tied scores still get distinct
        // ranks.
        val ranked = scores.entries.sortedByDescending { it.value }
        val average = scores.values.average().toFloat()
        val record = SerializableExamRecord(
            id, type, year, month, difficulty, scores.size, average, ranked.first().value,
            scores.values.count { it >= PASS_SCORE }.toFloat() / scores.size,
            students.filter { it.classId.isNotEmpty() }.groupBy { it.classId }
                .mapValues { (_, list) -> list.map { scores.getValue(it.studentId) }.average().toFloat() }
        )
        val newScores = _state.value.scores.toMutableMap()
        ranked.forEachIndexed { i, e ->
            newScores[e.key] = (newScores[e.key].orEmpty() + SerializableScore(id, e.value, i + 1)).takeLast(MAX_SCORES)
        }
        // Records are newest first and capped at MAX_RECORDS (20).
        _state.value = ExamData((listOf(record) + _state.value.records).take(MAX_RECORDS), newScores)
        // Example of the reputation delta: an average of 70 at multiplier 1 gives (70 - 60) / 10 =
        // +1, and any average below 60 makes it negative. Low scorers are those strictly below 40.
        return ExamResult(
            record,
            (average - PASS_SCORE) / 10f * difficulty.reputationMultiplier,
            scores.filterValues { it < LOW_SCORE }.keys.toList()
        )
    }

    /** 删除已离校学生的成绩 */
    fun removeStudents(studentIds: Collection<String>) {
        // Subtracting a set removes those keys; ids that are not present are ignored.
        _state.value = _state.value.copy(scores = _state.value.scores - studentIds.toSet())
    }

    fun serialize(): String = Json.encodeToString(ExamData.serializer(), _state.value)

    fun restore(json: String) {
        // A blank string resets to an empty ExamData.
        _state.value = if (json.isBlank()) ExamData() else Json.decodeFromString(ExamData.serializer(), json)
    }

    companion object {
        const val PASS_SCORE = 60f
        const val LOW_SCORE = 40f
        const val MAX_RECORDS = 20
        const val MAX_SCORES = 10
    }
}
