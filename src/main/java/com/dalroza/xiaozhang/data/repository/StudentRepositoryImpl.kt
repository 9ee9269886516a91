package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.dao.StudentDao
import com.dalroza.xiaozhang.data.local.entity.StudentEntity
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.model.StudentTrait
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StudentRepositoryImpl(
    private val studentDao: StudentDao,
    private val settingsDataStore: SettingsDataStore
) : StudentRepository {

    /**
     * Converts in order; an empty query result stays an empty list.
     */
    private fun List<StudentEntity>.domain() = map { it.toDomain() }

    override suspend fun getAllStudents(schoolId: String) = studentDao.getAllStudents(schoolId).domain()
    override suspend fun getCurrentStudents(schoolId: String) = studentDao.getCurrentStudents(schoolId).domain()
    /**
     * Every list the DAO flow emits is converted whole before it reaches the collector.
     */
    override fun observeCurrentStudents(schoolId: String): Flow<List<Student>> =
        studentDao.observeCurrentStudents(schoolId).map { it.domain() }
    override suspend fun getActiveStudents(schoolId: String) = studentDao.getActiveStudents(schoolId).domain()
    /**
     * The count flow passes through untouched, with no conversion.
     */
    override fun observeActiveStudentCount(schoolId: String) = studentDao.observeActiveStudentCount(schoolId)
    override suspend fun getStudentsByClass(classId: String) = studentDao.getStudentsByClass(classId).domain()
    override suspend fun getStudentsByGrade(schoolId: String, gradeLevel: String) =
        studentDao.getStudentsByGrade(schoolId, gradeLevel).domain()
    override suspend fun getUnassignedStudents(schoolId: String) = studentDao.getUnassignedStudents(schoolId).domain()
    override suspend fun getStudentsByCourse(courseId: String) = studentDao.getStudentsByCourse(courseId).domain()
    override suspend fun getRecentGraduates(schoolId: String, limit: Int) =
        studentDao.getRecentGraduates(schoolId, limit).domain()
    override suspend fun getRecentDropouts(schoolId: String, limit: Int) =
        studentDao.getRecentDropouts(schoolId, limit).domain()

    /**
     * Writes convert each Student to an entity first, so traits reach the DAO as one joined
     * string.
     */
    override suspend fun insertStudent(student: Student) = studentDao.insertStudent(student.toEntity())
    override suspend fun insertStudents(students: List<Student>) = studentDao.insertStudents(students.map { it.toEntity() })
    override suspend fun updateStudent(student: Student) = studentDao.updateStudent(student.toEntity())
    override suspend fun updateStudents(students: List<Student>) = studentDao.updateStudents(students.map { it.toEntity() })
    override suspend fun assignStudentToClass(studentId: String, classId: String, gradeLevel: String) =
        studentDao.assignStudentToClass(studentId, classId, gradeLevel)
    override suspend fun promoteStudents(studentIds: List<String>, newGradeLevel: String) =
        studentDao.promoteStudents(studentIds, newGradeLevel)
    override suspend fun deleteBySchool(schoolId: String) = studentDao.deleteBySchool(schoolId)
    override suspend fun cleanupOldRecords(schoolId: String, beforeYear: Int) =
        studentDao.cleanupOldRecords(schoolId, beforeYear)

    /**
     * A count of 0 returns an empty list after an empty insert; a negative count makes List throw
     * IllegalArgumentException before anything is written.
     */
    override suspend fun enrollNewStudents(schoolId: String, count: Int, year: Int): List<Student> {
        // nextFloat lies in [0, 1), so each ability falls in [40, 90); a roll of 0.5 gives 65.
        // Each of the five abilities rolls on its own call.
        fun ability() = 40f + Random.nextFloat() * 50f
        val students = List(count) {
            // nextInt(2) is 0 or 1, so each student gets one or two traits; shuffling the entries
            // first keeps them distinct.
            Student(
                studentId = UUID.randomUUID().toString(),
                schoolId = schoolId,
                realName = RandomNames.next(),
                gradeLevel = Student.GRADE_LEVELS.first(),
                enrollYear = year,
                moral = ability(),
                intelligence = ability(),
                physical = ability(),
                art = ability(),
                labor = ability(),
                traits = StudentTrait.entries.shuffled().take(1 + Random.nextInt(2))
            )
        }
        // The returned list holds the very objects that were inserted, so their random UUIDs match
        // the stored rows.
        insertStudents(students)
        return students
    }

    /**
     * These aggregates come straight from the DAO with no conversion.
     */
    override suspend fun getClassAvgSatisfaction(classId: String) = studentDao.getClassAvgSatisfaction(classId)
    override suspend fun getClassAvgIntelligence(classId: String) = studentDao.getClassAvgIntelligence(classId)
    override suspend fun getClassAvgPhysical(classId: String) = studentDao.getClassAvgPhysical(classId)
    override suspend fun getClassStudentCount(classId: String) = studentDao.getClassStudentCount(classId)
    override suspend fun getCourseStudentCount(courseId: String) = studentDao.getCourseStudentCount(courseId)
    override suspend fun getGradeStudentCount(schoolId: String, gradeLevel: String) =
        studentDao.getGradeStudentCount(schoolId, gradeLevel)
    override suspend fun getActiveStudentCount(schoolId: String) = studentDao.getActiveStudentCount(schoolId)
    override suspend fun getGraduateCount(schoolId: String) = studentDao.getGraduateCount(schoolId)
    override suspend fun getAverageGraduateRating(schoolId: String) = studentDao.getAverageGraduateRating(schoolId)
    override suspend fun getAverageSatisfaction(schoolId: String) = studentDao.getAverageSatisfaction(schoolId)
    override suspend fun getSickStudentCount(schoolId: String) = studentDao.getSickStudentCount(schoolId)
    override suspend fun getFatiguedStudentCount(schoolId: String) = studentDao.getFatiguedStudentCount(schoolId)

    /**
     * Arguments are positional, so their order must match the Student constructor. Trait names
     * matching no StudentTrait entry are dropped rather than throwing, so a bad piece of the
     * column loses only that trait.
     */
    private fun StudentEntity.toDomain() = Student(
        studentId, schoolId, realName, classId, gradeLevel, status, isGraduated, graduatedYear,
        enrollYear, moral, intelligence, physical, art, labor, satisfaction, finalSatisfaction,
        courseEnrollmentsJson, sickRemainingDays, fatigueRemainingDays,
        traits.split(',').mapNotNull { name -> StudentTrait.entries.find { it.name == name } }
    )

    private fun Student.toEntity() = StudentEntity(
        studentId, schoolId, realName, classId, gradeLevel, status, isGraduated, graduatedYear,
        enrollYear, moral, intelligence, physical, art, labor, satisfaction, finalSatisfaction,
        courseEnrollmentsJson, sickRemainingDays, fatigueRemainingDays,
        traits.joinToString(",") { it.name }
    )
}
