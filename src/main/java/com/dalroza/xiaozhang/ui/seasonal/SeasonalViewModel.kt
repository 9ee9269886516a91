/*
 * Exposes the game engine's seasonal state and its running activity, and starts activities through
 * the engine. The engine's boolean result is turned into a message.
 */
package com.dalroza.xiaozhang.ui.seasonal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.seasonal.SeasonalActivity
import com.dalroza.xiaozhang.domain.seasonal.SeasonalState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeasonalViewModel @Inject constructor(
    private val gameEngine: GameEngine
) : ViewModel() {

    private val seasonalActivityManager = gameEngine.seasonalActivityManager
    val state: StateFlow<SeasonalState> = seasonalActivityManager.state
    val current: StateFlow<SeasonalActivity?> = seasonalActivityManager.current

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /** 举办活动即开始其小游戏（由主界面显示） */
    fun startActivity(activityId: String) {
        viewModelScope.launch {
            // Success clears any earlier message. Failure sets a single text covering both causes,
            // because the engine returns only false.
            _message.value = if (gameEngine.startSeasonalActivity(activityId)) null else "无法举办：已有活动进行中或资金不足"
        }
    }
}
