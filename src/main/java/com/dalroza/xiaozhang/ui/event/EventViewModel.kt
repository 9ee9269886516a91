/*
 * Connects the event screen to the game engine. It republishes the engine's pending event, history
 * and active crisis flows unchanged, and forwards the player's choices to the engine inside the
 * view model scope. Crisis responses report a refusal through message, while event choices play a
 * sound picked from the returned consequence.
 */
package com.dalroza.xiaozhang.ui.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.domain.engine.ActiveCrisis
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.engine.GameEvent
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    val activeCrisis: StateFlow<ActiveCrisis?> = gameEngine.crisisScenarioManager.activeCrisis

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /** 应对危机的当前阶段；现金不够该应对方式的费用时拒绝 */
    fun respondToCrisis(choiceIndex: Int) {
        viewModelScope.launch {
            // A null result from the engine is treated as a refusal for lack of cash; any other
            // result clears the previous message.
            _message.value = if (gameEngine.respondToCrisis(choiceIndex) == null) "资金不足，无法这样应对" else null
        }
    }

    /** 对待选事件作出选择，由引擎结算其后果 */
    fun chooseOption(choiceIndex: Int) {
        viewModelScope.launch {
            // When the engine returns no consequence, no sound plays.
            val c = gameEngine.chooseEventOption(choiceIndex) ?: return@launch
            // Any drop in cash or reputation picks the negative sound even if other changes are
            // positive; a drop in satisfaction alone still plays the positive sound.
            audioManager.playSound(
                if (c.cashChange < 0 || c.reputationChange < 0) R.raw.sfx_event_negative else R.raw.sfx_event_positive
            )
        }
    }
}
