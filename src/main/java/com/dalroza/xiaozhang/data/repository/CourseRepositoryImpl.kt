/*
 * Serves Course domain objects from CourseDao. Reads map entities to Course. Writes of whole
 * courses map Course to CourseEntity, and the other writes pass ids and values straight through.
 * The only real conversion is for teamIds and methodIds, which the entity keeps as JSON array
 * strings and the domain keeps as lists.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.dao.CourseDao
import com.dalroza.xiaozhang.data.local.entity.CourseEntity
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.model.Course
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class CourseRepositoryImpl(
    private val courseDao: CourseDao,
    private val settingsDataStore: SettingsDataStore,
    private val schoolRepository: SchoolRepository
) : CourseRepository {

    /**
     * Converts a whole query result and keeps the DAO's row order.
     */
    private fun List<CourseEntity>.domain() = map { it.toDomain() }

    override suspend fun insertCourse(course: Course) = courseDao.insertCourse(course.toEntity())
    override suspend fun insertCourses(courses: List<Course>) = courseDao.insertCourses(courses.map { it.toEntity() })
    override suspend fun updateCourse(course: Course) = courseDao.updateCourse(course.toEntity())
    override suspend fun deleteCourse(courseId: String) = courseDao.deleteCourse(courseId)
    override suspend fun deleteCoursesBySchool(schoolId: String) = courseDao.deleteCoursesBySchool(schoolId)
    override suspend fun fixBugs(courseId: String) = courseDao.fixBugs(courseId)
    override suspend fun updateMarketingSpend(courseId: String, amount: Double) =
        courseDao.updateMarketingSpend(courseId, amount)
    /**
     * Re-maps each list the DAO flow emits, so this flow updates whenever the underlying query's
     * results change.
     */
    override fun getCoursesBySchoolFlow(schoolId: String): Flow<List<Course>> =
        courseDao.getCoursesBySchoolFlow(schoolId).map { it.domain() }
    override suspend fun getCoursesBySchool(schoolId: String) = courseDao.getCoursesBySchool(schoolId).domain()
    override suspend fun getCourseById(courseId: String) = courseDao.getCourseById(courseId)?.toDomain()
    override suspend fun getCoursesByStatus(schoolId: String, status: String) =
        courseDao.getCoursesByStatus(schoolId, status).domain()
    override suspend fun getActiveCourses(schoolId: String) = courseDao.getActiveCourses(schoolId).domain()
    override suspend fun getReleasedCourses(schoolId: String) = courseDao.getReleasedCourses(schoolId).domain()

    /**
     * Arguments are positional and must follow the Course constructor order. A blank JSON column
     * is read as "[]", so "" gives an empty list and "[3,7]" gives team ids 3 and 7. Any other
     * invalid JSON makes decodeFromString throw.
     */
    private fun CourseEntity.toDomain() = Course(
        id, name, subject, theme, courseType, targetDistrict, scale, preparationProgress,
        problemCount, qualityScore, designScore, status,
        teamIdsJson.ifBlank { "[]" }.let { Json.decodeFromString<List<Long>>(it) },
        methodIdsJson.ifBlank { "[]" }.let { Json.decodeFromString<List<String>>(it) },
        ipId, enrollment, revenue, monthlyEnrollment, releaseDate, releaseYear, releaseMonth, heat,
        marketingSpend, schoolId
    )

    /**
     * Encodes both lists back to JSON, so an empty list is stored as "[]". A course that is read
     * and written again keeps the same values.
     */
    private fun Course.toEntity() = CourseEntity(
        id, name, subject, theme, courseType, targetDistrict, scale, preparationProgress,
        problemCount, qualityScore, designScore, status, Json.encodeToString(teamIds),
        Json.encodeToString(methodIds), ipId, enrollment, revenue, monthlyEnrollment, releaseDate,
        releaseYear, releaseMonth, heat, marketingSpend, schoolId
    )
}
