package com.dalroza.xiaozhang.domain.timetable

import com.dalroza.xiaozhang.domain.model.Subject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

@Singleton
class TimetableManager @Inject constructor() {
    private val _timetables = MutableStateFlow<Map<String, SerializableTimetable>>(emptyMap())
    /** 按 classId 索引的每班周课表 */
    val timetables: StateFlow<Map<String, SerializableTimetable>> = _timetables.asStateFlow()

    /** 自动排课：teachers 为 科目 → 任课教师；同一时段尽量避开教师在别班的课 */
    fun generate(classId: String, className: String, gradeLevelName: String, teachers: Map<Subject, Long> = emptyMap()): SerializableTimetable {
        val pool = mutableListOf<Subject>()
        val left = SUBJECT_HOURS.toMutableMap()
        while (left.isNotEmpty()) {
            left.keys.toList().forEach { s ->
                pool += s
                if (left.getValue(s) == 1) left.remove(s) else left[s] = left.getValue(s) - 1
            }
        }
        val days = (0 until DAYS).map { d ->
            SerializableDay(d, (0 until PERIODS).map { p ->
                val i = pool.indexOfFirst { s -> teachers[s]?.let { isBusy(it, d, p, classId) } != true }.coerceAtLeast(0)
                val subject = pool.removeAt(i)
                SerializablePeriod(subject, teachers[subject])
            })
        }
        val table = SerializableTimetable(classId, className, gradeLevelName, days)
        _timetables.value = _timetables.value + (classId to table)
        return table
    }

    /** 修改一节课；班级或节次不存在、或该教师此时段在别班有课时拒绝 */
    fun setPeriod(classId: String, day: Int, period: Int, subject: Subject, teacherId: Long?): Boolean {
        val table = _timetables.value[classId] ?: return false
        if (day !in table.days.indices || period !in table.days[day].periods.indices) return false
        if (teacherId != null && isBusy(teacherId, day, period, classId)) return false
        val days = table.days.mapIndexed { d, sd ->
            if (d != day) sd else sd.copy(periods = sd.periods.mapIndexed { p, sp -> if (p == period) SerializablePeriod(subject, teacherId) else sp })
        }
        _timetables.value = _timetables.value + (classId to table.copy(days = days))
        return true
    }

    fun removeTimetable(classId: String) {
        _timetables.value = _timetables.value - classId
    }

    fun isBusy(teacherId: Long, day: Int, period: Int, exceptClassId: String): Boolean =
        _timetables.value.values.any { t ->
            t.classId != exceptClassId && t.days.getOrNull(day)?.periods?.getOrNull(period)?.teacherId == teacherId
        }

    fun serialize(): String = Json.encodeToString(TimetableData.serializer(), TimetableData(_timetables.value))

    fun restore(json: String) {
        _timetables.value = if (json.isBlank()) emptyMap() else Json.decodeFromString(TimetableData.serializer(), json).timetables
    }

    companion object {
        const val DAYS = 5
        const val PERIODS = 8
        /** 每周课时，合计 DAYS × PERIODS */
        val SUBJECT_HOURS = linkedMapOf(
            Subject.CHINESE to 6, Subject.MATH to 6, Subject.ENGLISH to 5, Subject.PHYSICS to 4,
            Subject.CHEMISTRY to 3, Subject.BIOLOGY to 3, Subject.HISTORY to 3, Subject.GEOGRAPHY to 3,
            Subject.POLITICS to 3, Subject.PE to 2, Subject.MUSIC to 1, Subject.ART to 1
        )
    }
}
