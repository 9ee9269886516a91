/*
 * Tracks progress toward each Milestone as a list of MilestoneProgress in a StateFlow. update
 * reads three student figures from the repository, refreshes every entry not yet achieved and
 * returns those reached on this call. restore merges saved progress onto the current list of
 * milestones.
 */
package com.dalroza.xiaozhang.domain.milestone

import com.dalroza.xiaozhang.domain.repository.StudentRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Singleton
class MilestoneManager @Inject constructor(
    private val studentRepository: StudentRepository
) {
    private val _progress = MutableStateFlow(initial())
    val progress: StateFlow<List<MilestoneProgress>> = _progress.asStateFlow()

    /** 从学生数据刷新进度，返回本次新达成的里程碑；已达成的保持不变 */
    suspend fun update(schoolId: String, now: Long = System.currentTimeMillis()): List<Milestone> {
        // Satisfaction is truncated, so 79.9 becomes 79 and does not reach 80.
        val values = mapOf(
            Milestone.Metric.STUDENTS to studentRepository.getActiveStudentCount(schoolId),
            Milestone.Metric.GRADUATES to studentRepository.getGraduateCount(schoolId),
            Milestone.Metric.SATISFACTION to studentRepository.getAverageSatisfaction(schoolId).toInt()
        )
        val reached = mutableListOf<Milestone>()
        _progress.value = _progress.value.map { p ->
            val m = Milestone.valueOf(p.id)
            // Achieved entries are never re-evaluated, so they stay achieved, with current frozen,
            // even if the figures fall later.
            if (p.achieved) return@map p
            val current = values.getValue(m.metric)
            // A milestone is returned only by the update that first reaches it.
            if (current >= m.target) reached += m
            p.copy(current = current, achieved = current >= m.target, achievedTime = if (current >= m.target) now else 0)
        }
        return reached
    }

    fun serialize(): String = json.encodeToString(MilestonePersistData(_progress.value))

    fun restore(data: String) {
        val saved = if (data.isBlank()) emptyMap()
        else json.decodeFromString<MilestonePersistData>(data).progress.associateBy { it.id }
        // Milestones missing from the save start fresh, saved ids that no longer exist are
        // dropped, and target always comes from the enum.
        _progress.value = initial().map { saved[it.id]?.copy(target = it.target) ?: it }
    }

    private fun initial() = Milestone.entries.map { MilestoneProgress(it.name, target = it.target) }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}
