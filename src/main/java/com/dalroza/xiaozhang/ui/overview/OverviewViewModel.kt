/*
 * Builds one SchoolOverviewStats snapshot for the overview screen. It draws on the school record
 * and four per-school flows: teachers, courses, active student count and research methods. The
 * school flow drives the rest: each school emission restarts the per-school subscriptions for that
 * school's id. A change in any of those flows recomputes the whole snapshot, so the screen never
 * mixes numbers from different moments.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameOverDetector
import com.dalroza.xiaozhang.domain.model.Course
import com.dalroza.xiaozhang.domain.model.TeacherGrade
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class OverviewViewModel @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val courseRepository: CourseRepository,
    private val teacherRepository: TeacherRepository,
    private val studentRepository: StudentRepository,
    private val researchRepository: ResearchRepository,
    private val gameOverDetector: GameOverDetector
) : ViewModel() {

    /**
     * Every field defaults to zero or empty. An instance built with no arguments therefore serves
     * as the initial value before data arrives, and as the result when there is no school.
     */
    data class SchoolOverviewStats(
        val schoolName: String = "",
        val year: Int = 0,
        val month: Int = 0,
        val cash: Double = 0.0,
        val studentCount: Int = 0,
        val activeCourses: Int = 0,
        val coursePreparingCount: Int = 0,
        val avgCourseQuality: Float = 0f,
        val topCourseQuality: Float = 0f,
        val totalCourseRevenue: Double = 0.0,
        val teacherCount: Int = 0,
        val maxTeachers: Int = 0,
        val teacherAvgSkill: Float = 0f,
        val teacherSCount: Int = 0,
        val teacherACount: Int = 0,
        val teacherBCount: Int = 0,
        val teacherCCount: Int = 0,
        val avgFatigue: Float = 0f,
        val avgLoyalty: Float = 0f,
        val reputation: Long = 0,
        val starRating: Float = 0f,
        val campusLevel: Int = 0,
        val researchUnlocked: Int = 0,
        val totalResearch: Int = 0
    )

    /**
     * Eager sharing starts collecting when the view model is created and keeps going until
     * viewModelScope is cancelled; until then screens see the empty default. flatMapLatest cancels
     * the previous school's combine when a new school value arrives, so an old school id stops
     * being observed.
     */
    val stats: StateFlow<SchoolOverviewStats> = schoolRepository.getSchoolFlow().flatMapLatest { school ->
        if (school == null) return@flatMapLatest flowOf(SchoolOverviewStats())
        /**
         * combine emits only after all four flows have produced a value. After that it emits again
         * whenever any one of them changes, reusing the latest values of the others.
         */
        combine(
            teacherRepository.getTeachersFlow(school.id),
            courseRepository.getCoursesBySchoolFlow(school.id),
            studentRepository.observeActiveStudentCount(school.id),
            researchRepository.getMethodsFlow(school.id)
        ) { teachers, courses, students, methods ->
            val released = courses.filter { it.status == Course.STATUS_RELEASED }
            // Arguments are positional and must follow the data class's field order. Each average
            // is guarded because average() of an empty list is NaN, and takeIf turns that case
            // into 0f. Example: two released courses at quality 80 and 60 plus one course in any
            // other status give 2 active, 1 preparing, average 70 and top 80. Revenue sums all
            // three courses, released or not.
            SchoolOverviewStats(
                school.name, school.currentYear, school.currentMonth, school.cash, students,
                released.size, courses.size - released.size,
                released.map { it.qualityScore }.average().toFloat().takeIf { released.isNotEmpty() } ?: 0f,
                released.maxOfOrNull { it.qualityScore } ?: 0f,
                courses.sumOf { it.revenue },
                teachers.size, school.maxTeachers,
                teachers.map { it.teachingSkill }.average().toFloat().takeIf { teachers.isNotEmpty() } ?: 0f,
                teachers.count { it.grade == TeacherGrade.S }, teachers.count { it.grade == TeacherGrade.A },
                teachers.count { it.grade == TeacherGrade.B }, teachers.count { it.grade == TeacherGrade.C },
                teachers.map { it.fatigue }.average().toFloat().takeIf { teachers.isNotEmpty() } ?: 0f,
                teachers.map { it.loyalty }.average().toFloat().takeIf { teachers.isNotEmpty() } ?: 0f,
                school.reputation, school.starRating, school.campusLevel,
                methods.count { it.isUnlocked }, methods.size
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SchoolOverviewStats())
}
