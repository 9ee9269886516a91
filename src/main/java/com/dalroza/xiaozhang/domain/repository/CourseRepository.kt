/*
 * Declares the suspend storage operations for courses, keyed by course id or school id, plus a
 * Flow that keeps emitting a school's course list as it changes.
 */
package com.dalroza.xiaozhang.domain.repository

import com.dalroza.xiaozhang.domain.model.Course
import kotlinx.coroutines.flow.Flow

interface CourseRepository {
    suspend fun insertCourse(course: Course)
    suspend fun insertCourses(courses: List<Course>)
    suspend fun updateCourse(course: Course)
    /**
     * Takes only the id, so callers do not need to load the course before removing it.
     */
    suspend fun deleteCourse(courseId: String)
    /**
     * Removes every course of one school in one call.
     */
    suspend fun deleteCoursesBySchool(schoolId: String)

    /** One problem fewer, never below zero. */
    suspend fun fixBugs(courseId: String)

    /** Sets (does not add to) the course's marketing spend. */
    suspend fun updateMarketingSpend(courseId: String, amount: Double)
    /**
     * Observable form of getCoursesBySchool, for screens that must follow changes.
     */
    fun getCoursesBySchoolFlow(schoolId: String): Flow<List<Course>>
    suspend fun getCoursesBySchool(schoolId: String): List<Course>
    /**
     * Null when no course has this id.
     */
    suspend fun getCourseById(courseId: String): Course?
    suspend fun getCoursesByStatus(schoolId: String, status: String): List<Course>

    /** Courses PREPARING or TESTING. */
    suspend fun getActiveCourses(schoolId: String): List<Course>
    suspend fun getReleasedCourses(schoolId: String): List<Course>
}
