package com.dalroza.xiaozhang.ui.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.engine.GameEvent
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventViewModel @Inject constructor(
    private val gameEngine: GameEngine,
    private val schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val audioManager: AudioManager
) : ViewModel() {

    val pendingEvent: StateFlow<GameEvent?> = gameEngine.eventGenerator.pendingEvent

    val history: StateFlow<List<GameEvent>> = gameEngine.eventGenerator.history

    /** 对待选事件作出选择，并把后果中的现金与声誉变动计入学校 */
    fun chooseOption(choiceIndex: Int) {
        val c = gameEngine.eventGenerator.choose(choiceIndex) ?: return
        audioManager.playSound(
            if (c.cashChange < 0 || c.reputationChange < 0) R.raw.sfx_event_negative else R.raw.sfx_event_positive
        )
        viewModelScope.launch {
            if (c.cashChange > 0) schoolRepository.addCash(c.cashChange)
            if (c.cashChange < 0) schoolRepository.deductCash(-c.cashChange)
            if (c.reputationChange != 0L) schoolRepository.addReputation(c.reputationChange)
        }
    }
}
