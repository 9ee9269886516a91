/*
 * Supplies the game-over screen with the detector's failure reason, the school record, the
 * school's active student count and the outcome of bailout requests. The school is collected
 * eagerly from the repository. The student count follows each school emission, restarting its
 * query every time.
 */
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class GameOverViewModel @Inject constructor(
    private val gameEngine: GameEngine,
    private val gameOverDetector: GameOverDetector,
    schoolRepository: SchoolRepository,
    private val studentRepository: StudentRepository
) : ViewModel() {
    val reason: StateFlow<GameOverReason?> = gameOverDetector.gameOverReason
    val school: StateFlow<School?> = schoolRepository.getSchoolFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null schools are skipped rather than counted as zero, so the count stays at its last value
     * (0 at start) until a school arrives. Every school emission, even one with the same id,
     * cancels the previous count query and starts a new one.
     */
    val studentCount: StateFlow<Int> = school.filterNotNull().flatMapLatest { studentRepository.observeActiveStudentCount(it.id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _bailout = MutableStateFlow<BailoutResult?>(null)
    val bailout: StateFlow<BailoutResult?> = _bailout.asStateFlow()

    /** 每次出现结束界面时清掉上一次的救助结果 */
    fun clearBailout() {
        _bailout.value = null
    }

    /** 申请紧急资金救助；成功后游戏继续。 */
    fun requestBailout() {
        // The detector's answer replaces any earlier result, and the screen turns the refusal
        // results into text.
        viewModelScope.launch { _bailout.value = gameOverDetector.requestBailout() }
    }

    fun backToMenu(onDone: () -> Unit) {
        // stop is called before onDone, so navigation happens only after the stop call returns.
        gameEngine.stop()
        onDone()
    }
}
