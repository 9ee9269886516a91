/*
 * Declares the student storage contract: one-shot suspend queries, Flows for observed lists and
 * counts, and writes that take whole students or just the fields being changed. Most queries are
 * scoped by school id, and a few by class, course or grade. The aggregate methods return one
 * averaged or counted number, so callers do not have to load the students and compute it
 * themselves.
 */
package com.dalroza.xiaozhang.domain.repository

import com.dalroza.xiaozhang.domain.model.Student
import kotlinx.coroutines.flow.Flow

interface StudentRepository {
    suspend fun getAllStudents(schoolId: String): List<Student>
    suspend fun getCurrentStudents(schoolId: String): List<Student>
    /**
     * Flow counterpart of getCurrentStudents, for screens that must follow enrolment changes.
     */
    fun observeCurrentStudents(schoolId: String): Flow<List<Student>>
    suspend fun getActiveStudents(schoolId: String): List<Student>
    /**
     * Emits the count as a number instead of the list of students.
     */
    fun observeActiveStudentCount(schoolId: String): Flow<Int>
    suspend fun getStudentsByClass(classId: String): List<Student>
    suspend fun getStudentsByGrade(schoolId: String, gradeLevel: String): List<Student>
    suspend fun getUnassignedStudents(schoolId: String): List<Student>
    suspend fun getStudentsByCourse(courseId: String): List<Student>
    /**
     * A caller that omits limit asks for at most 50 graduates.
     */
    suspend fun getRecentGraduates(schoolId: String, limit: Int = 50): List<Student>
    /**
     * A caller that omits limit asks for at most 20 dropouts.
     */
    suspend fun getRecentDropouts(schoolId: String, limit: Int = 20): List<Student>

    suspend fun insertStudent(student: Student)
    suspend fun insertStudents(students: List<Student>)
    suspend fun updateStudent(student: Student)
    suspend fun updateStudents(students: List<Student>)
    /**
     * Sets the class and the grade level together in one write.
     */
    suspend fun assignStudentToClass(studentId: String, classId: String, gradeLevel: String)
    /**
     * Applies one new grade level to every listed id.
     */
    suspend fun promoteStudents(studentIds: List<String>, newGradeLevel: String)
    suspend fun deleteBySchool(schoolId: String)
    /**
     * beforeYear is a game year, compared against the students' stored year.
     */
    suspend fun cleanupOldRecords(schoolId: String, beforeYear: Int)

    /** Creates and stores count new first-year (高一) students with random names and abilities. */
    suspend fun enrollNewStudents(schoolId: String, count: Int, year: Int): List<Student>

    /**
     * The class averages are returned as Float, and the counts below as Int.
     */
    suspend fun getClassAvgSatisfaction(classId: String): Float
    suspend fun getClassAvgIntelligence(classId: String): Float
    suspend fun getClassAvgPhysical(classId: String): Float
    suspend fun getClassStudentCount(classId: String): Int
    suspend fun getCourseStudentCount(courseId: String): Int
    suspend fun getGradeStudentCount(schoolId: String, gradeLevel: String): Int
    suspend fun getActiveStudentCount(schoolId: String): Int
    suspend fun getGraduateCount(schoolId: String): Int
    suspend fun getAverageGraduateRating(schoolId: String): Float
    suspend fun getAverageSatisfaction(schoolId: String): Float
    suspend fun getSickStudentCount(schoolId: String): Int
    suspend fun getFatiguedStudentCount(schoolId: String): Int
}
