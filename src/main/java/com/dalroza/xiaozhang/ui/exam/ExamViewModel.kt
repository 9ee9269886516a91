/*
 * Tracks which exam record is expanded on the exam screen and passes the engine's exam and class
 * flows through unchanged.
 */
package com.dalroza.xiaozhang.ui.exam

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.exam.ExamData
import com.dalroza.xiaozhang.domain.model.SchoolClass
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ExamViewModel @Inject constructor(
    gameEngine: GameEngine
) : ViewModel() {
    val exams: StateFlow<ExamData> = gameEngine.examManager.state
    val classes: StateFlow<List<SchoolClass>> = gameEngine.classManager.classes

    private val _selectedExamId = MutableStateFlow<String?>(null)
    val selectedExamId: StateFlow<String?> = _selectedExamId.asStateFlow()

    fun selectExam(examId: String) {
        // Selecting the already selected id clears it, so a second tap collapses the card.
        // Selecting another id replaces it, so at most one exam is expanded at a time.
        _selectedExamId.value = if (_selectedExamId.value == examId) null else examId
    }
}
