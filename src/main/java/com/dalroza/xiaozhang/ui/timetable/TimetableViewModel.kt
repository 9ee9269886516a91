/*
 * Links the timetable screen to GameEngine. Classes and timetables are engine flows passed through
 * as they are, and teacher profiles are mapped out of the teacher development state. The selected
 * class and a one-shot error message are state held here. Scheduling and edits go straight to the
 * engine's timetableManager, and a rejected edit becomes a message that the screen shows and then
 * clears.
 */
package com.dalroza.xiaozhang.ui.timetable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.model.SchoolClass
import com.dalroza.xiaozhang.domain.model.Subject
import com.dalroza.xiaozhang.domain.teacherdev.TeacherProfile
import com.dalroza.xiaozhang.domain.timetable.SerializableTimetable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TimetableViewModel @Inject constructor(
    gameEngine: GameEngine
) : ViewModel() {
    private val timetableManager = gameEngine.timetableManager

    val classes: StateFlow<List<SchoolClass>> = gameEngine.classManager.classes
    val timetables: StateFlow<Map<String, SerializableTimetable>> = timetableManager.timetables
    /**
     * stateIn with Eagerly and the current profiles as the initial value, so the flow holds data
     * before anything collects it and stays active for viewModelScope.
     */
    val teachers: StateFlow<List<TeacherProfile>> = gameEngine.teacherDevelopmentManager.state.map { it.profiles }
        .stateIn(viewModelScope, SharingStarted.Eagerly, gameEngine.teacherDevelopmentManager.state.value.profiles)

    /**
     * Null until the user picks a class, so nothing is selected when the screen opens.
     */
    private val _selectedClassId = MutableStateFlow<String?>(null)
    val selectedClassId: StateFlow<String?> = _selectedClassId.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    fun selectClass(classId: String) {
        _selectedClassId.value = classId
    }

    fun generate(schoolClass: SchoolClass) {
        timetableManager.generate(schoolClass.id, schoolClass.name, schoolClass.gradeLevel)
    }

    /**
     * timetableManager.setPeriod returns false when it refuses the change, and only then is the
     * message set; a success leaves any earlier message in place.
     */
    fun setPeriod(classId: String, day: Int, period: Int, subject: Subject, teacherId: Long?) {
        if (!timetableManager.setPeriod(classId, day, period, subject, teacherId)) _message.value = "该教师此时段在其他班有课"
    }

    fun clearMessage() {
        _message.value = null
    }
}
