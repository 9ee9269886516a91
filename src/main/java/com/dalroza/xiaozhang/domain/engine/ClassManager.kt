/*
 * Keeps the school's classes in a state flow. It creates and numbers classes, assigns head
 * teachers and places students into free seats according to a strategy. assignStudents only
 * returns the placements, so callers must write them onto students and pass current class sizes
 * via classSizes. Costs are returned, not deducted. promoteClasses moves classes up a grade and
 * drops last-grade ones, and serialize/restore round-trip the list as a map keyed by class id.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.model.ClassStrategy
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.domain.model.SchoolClass
import com.dalroza.xiaozhang.domain.model.Student
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

@Singleton
class ClassManager @Inject constructor() {
    private val _classes = MutableStateFlow<List<SchoolClass>>(emptyList())
    val classes: StateFlow<List<SchoolClass>> = _classes.asStateFlow()

    /** 开设新班，返回应扣的开班费（万）；现金不足时返回 null */
    fun createClass(gradeLevel: String, tier: ClassTier, cash: Double): Double? {
        if (cash < tier.setupCost) return null
        // The number counts classes already in the grade, so with two existing classes the new one
        // is named "$gradeLevel(3)班".
        val n = _classes.value.count { it.gradeLevel == gradeLevel } + 1
        _classes.value = _classes.value + SchoolClass(UUID.randomUUID().toString(), "$gradeLevel($n)班", gradeLevel, tier)
        return tier.setupCost
    }

    /** 设置班主任；班级不存在或该教师已担任别班班主任时拒绝 */
    fun setHeadTeacher(classId: String, teacherId: Long?): Boolean {
        if (_classes.value.none { it.id == classId }) return false
        // A teacher heads at most one class. Reassigning a teacher to the class they already lead
        // is allowed, and null always succeeds, clearing the post.
        if (teacherId != null && _classes.value.any { it.headTeacherId == teacherId && it.id != classId }) return false
        _classes.value = _classes.value.map { if (it.id == classId) it.copy(headTeacherId = teacherId) else it }
        return true
    }

    /**
     * 按策略把未分班学生分到本年级的班里，不超过 ClassTier.maxSize。classSizes 为各班现有人数。
     * 返回 studentId → classId，由调用方写入学生记录；放不下的学生不在结果中。
     */
    fun assignStudents(
        students: List<Student>,
        strategy: ClassStrategy,
        classSizes: Map<String, Int> = emptyMap(),
        random: Random = Random.Default
    ): Map<String, String> {
        // Free seats per class across all grades, tier capacity minus current size. Without
        // classSizes every class counts as empty.
        val free = _classes.value.associate { it.id to it.tier.maxSize - (classSizes[it.id] ?: 0) }.toMutableMap()
        val result = mutableMapOf<String, String>()
        students.groupBy { it.gradeLevel }.forEach { (grade, group) ->
            val gradeClasses = _classes.value.filter { it.gradeLevel == grade }
            val ordered = when (strategy) {
                ClassStrategy.RANDOM -> group.shuffled(random)
                // BALANCED orders by total of the five attributes, strongest first. Each student
                // then goes to the class with most free seats, which spreads strong students
                // across classes.
                ClassStrategy.BALANCED -> group.sortedByDescending { it.moral + it.intelligence + it.physical + it.art + it.labor }
                // STREAMED orders by intelligence only, so the brightest take seats first.
                ClassStrategy.STREAMED -> group.sortedByDescending { it.intelligence }
                ClassStrategy.SUBJECT_BASED -> group
            }
            ordered.forEach { s ->
                val target = when (strategy) {
                    // STREAMED fills the class with the highest score multiplier first and moves
                    // to the next only when it is full.
                    ClassStrategy.STREAMED -> gradeClasses.sortedByDescending { it.tier.scoreMultiplier }.firstOrNull { free.getValue(it.id) > 0 }
                    // SUBJECT_BASED prefers tiers suited to the student's strongest attribute that
                    // still have seats. If none do, it falls back to any class in the grade with
                    // the most free seats.
                    ClassStrategy.SUBJECT_BASED -> gradeClasses.filter { it.tier in preferredTiers(s) && free.getValue(it.id) > 0 }
                        .ifEmpty { gradeClasses }.maxByOrNull { free.getValue(it.id) }
                    else -> gradeClasses.maxByOrNull { free.getValue(it.id) }
                } ?: return@forEach
                // Catches the fallback case where even the emptiest class is full, leaving the
                // student out of the result.
                if (free.getValue(target.id) <= 0) return@forEach
                free[target.id] = free.getValue(target.id) - 1
                result[s.studentId] = target.id
            }
        }
        return result
    }

    /**
     * Ties are broken by the order of the when branches, so art wins first and then physical. For
     * example, intelligence 70 and art 70 choose ART or MUSIC.
     */
    private fun preferredTiers(s: Student): Set<ClassTier> = when (maxOf(s.intelligence, s.physical, s.art)) {
        s.art -> setOf(ClassTier.ART, ClassTier.MUSIC)
        s.physical -> setOf(ClassTier.SPORTS)
        else -> setOf(ClassTier.ROCKET, ClassTier.KEY, ClassTier.NORMAL)
    }

    /** 各班的成绩系数，供考试使用 */
    fun scoreMultipliers(): Map<String, Float> = _classes.value.associate { it.id to it.tier.scoreMultiplier }

    /** 每月班级运营费用（万） */
    fun monthlyCost(): Double = _classes.value.sumOf { it.tier.monthlyCost }

    /** 学年结束：高三班毕业解散，其余班升一级。返回解散的班级 id。 */
    fun promoteClasses(): List<String> {
        // Classes of the last grade are removed. Every other class takes the next grade, and the
        // first occurrence of the old grade in its name is replaced, so its number stays the same.
        val grades = Student.GRADE_LEVELS
        val graduated = _classes.value.filter { it.gradeLevel == grades.last() }.map { it.id }
        _classes.value = _classes.value.filter { it.id !in graduated }.map { c ->
            val next = grades[grades.indexOf(c.gradeLevel) + 1]
            c.copy(gradeLevel = next, name = c.name.replaceFirst(c.gradeLevel, next))
        }
        return graduated
    }

    /** headTeacherMapJson：classId → 班级（含班主任） */
    fun serialize(): String = Json.encodeToString(SERIALIZER, _classes.value.associateBy { it.id })

    fun restore(json: String) {
        // A blank string means no classes, and order follows the decoded map's values.
        _classes.value = if (json.isBlank()) emptyList() else Json.decodeFromString(SERIALIZER, json).values.toList()
    }

    private companion object {
        val SERIALIZER = MapSerializer(String.serializer(), SchoolClass.serializer())
    }
}
