/*
 * Drives the student screen by combining the engine's class list, the teacher development
 * profiles, the school's current students and the selected class id into one StudentUiState. The
 * school id is found through the record of the first teacher profile, and the student query
 * switches whenever that id changes. Class assignment computes the placements synchronously and
 * saves them in a coroutine. Failures from any command come back as a message that the screen
 * clears after showing it.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.exam.ExamManager
import com.dalroza.xiaozhang.domain.exam.SerializableScore
import com.dalroza.xiaozhang.domain.model.ClassStrategy
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.domain.model.SchoolClass
import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * teacherNames maps teacher id to the name in the development profiles. A null selectedClassId
 * means the class overview is shown.
 */
data class StudentUiState(
    val classes: List<SchoolClass> = emptyList(),
    val teacherNames: Map<Long, String> = emptyMap(),
    val students: List<Student> = emptyList(),
    val selectedClassId: String? = null
)

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class StudentViewModel @Inject constructor(
    private val studentRepository: StudentRepository,
    courseRepository: CourseRepository,
    private val examManager: ExamManager,
    private val gameEngine: GameEngine,
    teacherRepository: TeacherRepository
) : ViewModel() {
    private val classManager = gameEngine.classManager
    private val profiles = gameEngine.teacherDevelopmentManager.state.map { it.profiles }
    private val selectedClassId = MutableStateFlow<String?>(null)

    /** 引擎不对外提供学校，学校 id 取自任一在职教师的记录 */
    private val schoolId = profiles.map { it.firstOrNull()?.teacherId }.distinctUntilChanged()
        .map { id -> id?.let { teacherRepository.getTeacherById(it)?.schoolId } }.distinctUntilChanged()

    /**
     * combine emits only after all four sources have a value, so the default StudentUiState shows
     * first. Until a school id is found the students list stays empty.
     */
    val uiState: StateFlow<StudentUiState> = combine(
        classManager.classes,
        profiles,
        schoolId.flatMapLatest { id -> id?.let { studentRepository.observeCurrentStudents(it) } ?: flowOf(emptyList()) },
        selectedClassId
    ) { classes, profiles, students, selected ->
        StudentUiState(classes, profiles.associate { it.teacherId to it.teacherName }, students, selected)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, StudentUiState())

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun selectClass(classId: String?) {
        selectedClassId.value = classId
    }

    /** 按策略把在读学生重新分进本年级各班 */
    fun assignClasses(strategy: ClassStrategy) {
        // Students come from the current UI snapshot and are keyed by id, so each returned pair
        // can find its grade level. getValue throws if the result names a student who is not in
        // that snapshot.
        val students = uiState.value.students.associateBy { it.studentId }
        val result = classManager.assignStudents(students.values.toList(), strategy)
        viewModelScope.launch {
            result.forEach { (studentId, classId) ->
                studentRepository.assignStudentToClass(studentId, classId, students.getValue(studentId).gradeLevel)
            }
            _message.value = if (result.isEmpty()) "没有可分班的学生" else "${strategy.displayName}：已分班${result.size}人"
        }
    }

    /** 开设新班，现金不足时提示所需开办费 */
    fun createClass(gradeLevel: String, tier: ClassTier) {
        viewModelScope.launch {
            // Any false result from the engine produces the funding message, whatever the engine's
            // reason was.
            if (!gameEngine.createClass(gradeLevel, tier)) _message.value = "资金不足，开设${tier.displayName}需要${tier.setupCost}万"
        }
    }

    fun setHeadTeacher(classId: String, teacherId: Long?) {
        // Runs synchronously. A false return from the class manager is reported as the teacher
        // already heading another class.
        if (!classManager.setHeadTeacher(classId, teacherId)) _message.value = "该教师已是其他班的班主任"
    }

    /**
     * The last entry in the student's score list is taken as the latest score, and the result is
     * null when the student has no scores.
     */
    fun latestScore(studentId: String): SerializableScore? = examManager.scoresOf(studentId).lastOrNull()

    fun clearMessage() {
        _message.value = null
    }
}
