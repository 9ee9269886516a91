package com.dalroza.xiaozhang.ui.gameover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.BailoutResult
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.engine.GameOverDetector
import com.dalroza.xiaozhang.domain.engine.GameOverReason
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GameOverViewModel @Inject constructor(
    private val gameEngine: GameEngine,
    private val gameOverDetector: GameOverDetector,
    schoolRepository: SchoolRepository,
    private val studentRepository: StudentRepository
) : ViewModel() {
    val reason: StateFlow<GameOverReason?> = gameOverDetector.gameOverReason
    val school: StateFlow<School?> = schoolRepository.getSchoolFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _studentCount = MutableStateFlow(0)
    val studentCount: StateFlow<Int> = _studentCount.asStateFlow()

    private val _bailout = MutableStateFlow<BailoutResult?>(null)
    val bailout: StateFlow<BailoutResult?> = _bailout.asStateFlow()

    init {
        viewModelScope.launch {
            schoolRepository.getSchool()?.let { _studentCount.value = studentRepository.getActiveStudentCount(it.id) }
        }
    }

    /** 申请紧急资金救助；成功后游戏继续。 */
    fun requestBailout() {
        viewModelScope.launch { _bailout.value = gameOverDetector.requestBailout() }
    }

    fun backToMenu(onDone: () -> Unit) {
        gameEngine.stop()
        onDone()
    }
}
