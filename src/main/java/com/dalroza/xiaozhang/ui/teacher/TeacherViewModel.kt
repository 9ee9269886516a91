/*
 * Serves the teacher screen: school and teacher-list flows, the development state from
 * TeacherDevelopmentManager, and one-shot message text. Recruiting checks the repository result,
 * deducts cash, resyncs development profiles and plays a sound. Training, evaluation and promotion
 * calls go to TeacherDevelopmentManager. Results either return to the caller or are posted to
 * message, which the screen clears after showing it.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.model.Teacher
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import com.dalroza.xiaozhang.domain.teacherdev.PromotionRequirements
import com.dalroza.xiaozhang.domain.teacherdev.PromotionResult
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevState
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevelopmentManager
import com.dalroza.xiaozhang.domain.teacherdev.TrainingProgram
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class TeacherViewModel @Inject constructor(
    private val teacherRepository: TeacherRepository,
    private val schoolRepository: SchoolRepository,
    private val audioManager: AudioManager,
    private val teacherDevManager: TeacherDevelopmentManager,
    gameEngine: GameEngine
) : ViewModel() {

    val school: StateFlow<School?> = schoolRepository.getSchoolFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * distinctUntilChanged restarts the teacher query only when the school id changes, not on
     * every school update such as a cash change. flatMapLatest drops the old query when the id
     * changes, and a null id yields an empty list.
     */
    val teachers: StateFlow<List<Teacher>> = schoolRepository.getSchoolFlow().map { it?.id }.distinctUntilChanged()
        .flatMapLatest { id -> id?.let { teacherRepository.getTeachersFlow(it) } ?: flowOf(emptyList()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val devState: StateFlow<TeacherDevState> = teacherDevManager.state

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /** 招聘：现金不足或编制已满时拒绝；成功后扣费并建立发展档案 */
    fun recruit(channel: RecruitmentChannel) {
        viewModelScope.launch {
            // With no school saved, recruiting silently does nothing.
            val school = schoolRepository.getSchool() ?: return@launch
            val teacher = teacherRepository.recruitTeacher(school, channel)
            if (teacher == null) {
                // The reason is inferred from this school snapshot: cash below the channel cost
                // gives the funds message, and any other null result gives the staffing-full
                // message.
                _message.value = if (school.cash < channel.cost) "资金不足，${channel.displayName}需要${channel.cost}万"
                else "教师编制已满（${school.maxTeachers}人）"
                return@launch
            }
            // Cash is deducted only after the repository returned a teacher, so a refused recruit
            // costs nothing.
            schoolRepository.deductCash(channel.cost)
            // Rereads the full teacher list so the manager can build a profile for the new
            // teacher, stamped with the school's current year and month.
            teacherDevManager.syncTeachers(teacherRepository.getTeachers(school.id), school.currentYear, school.currentMonth)
            audioManager.playSound(R.raw.sfx_hire)
            _message.value = "招聘成功：${teacher.name}（${teacher.grade.displayName}${teacher.subject.displayName}教师）"
        }
    }

    fun assignTraining(teacherId: Long, program: TrainingProgram) {
        // Any false result from the manager shows the already-in-training message.
        _message.value = if (teacherDevManager.assignTraining(teacherId, program)) "已安排${program.displayName}"
        else "该教师正在培训中"
    }

    fun conductEvaluation(teacherId: Long): Float = teacherDevManager.conductEvaluation(teacherId)

    fun getPromotionRequirements(teacherId: Long): PromotionRequirements? =
        teacherDevManager.getPromotionRequirements(teacherId)

    fun attemptPromotion(teacherId: Long): PromotionResult =
        teacherDevManager.tryPromotion(teacherId).also {
            // Plays the level-up sound only on SUCCESS and returns the result unchanged for the
            // caller to display.
            if (it == PromotionResult.SUCCESS) audioManager.playSound(R.raw.sfx_level_up)
        }

    fun clearMessage() {
        _message.value = null
    }
}
