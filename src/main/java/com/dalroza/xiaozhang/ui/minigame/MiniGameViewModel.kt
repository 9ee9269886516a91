/*
 * Bridges the mini-game screens to the engine's seasonal activity manager. It re-exposes five of
 * the manager's state flows: the current activity, and one each for the cultural fest, science
 * fair, race and debate. It forwards each player action to the manager method of the same name
 * unchanged, so every rule and state change happens in the manager and reaches the UI only through
 * those flows. When a game ends, finish asks the engine to close it out and hands back the result.
 */
package com.dalroza.xiaozhang.ui.minigame

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.minigame.ArgumentCard
import com.dalroza.xiaozhang.domain.minigame.CulturalFestGameState
import com.dalroza.xiaozhang.domain.minigame.DebateState
import com.dalroza.xiaozhang.domain.minigame.ExperimentStep
import com.dalroza.xiaozhang.domain.minigame.MiniGameResult
import com.dalroza.xiaozhang.domain.minigame.PerformanceAct
import com.dalroza.xiaozhang.domain.minigame.RaceSession
import com.dalroza.xiaozhang.domain.minigame.ScienceFairGameState
import com.dalroza.xiaozhang.domain.minigame.ScienceProject
import com.dalroza.xiaozhang.domain.minigame.TacticCard
import com.dalroza.xiaozhang.domain.seasonal.SeasonalActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MiniGameViewModel @Inject constructor(
    private val gameEngine: GameEngine
) : ViewModel() {

    /**
     * Read once at construction. Every flow and forwarding call below uses this same manager
     * instance, so the UI observes exactly the state its actions change.
     */
    private val seasonal = gameEngine.seasonalActivityManager
    val current: StateFlow<SeasonalActivity?> = seasonal.current
    val culturalFest: StateFlow<CulturalFestGameState?> = seasonal.culturalFest
    val scienceFair: StateFlow<ScienceFairGameState?> = seasonal.scienceFair
    val race: StateFlow<RaceSession?> = seasonal.race
    val debate: StateFlow<DebateState?> = seasonal.debate

    fun toggleAct(act: PerformanceAct) = seasonal.toggleAct(act)
    fun confirmActs() = seasonal.confirmActs()
    fun moveAct(from: Int, to: Int) = seasonal.moveAct(from, to)
    fun startPerformance() = seasonal.startPerformance()
    fun performNextAct() = seasonal.performNextAct()

    fun selectProject(project: ScienceProject) = seasonal.selectProject(project)
    fun placeStep(step: ExperimentStep) = seasonal.placeStep(step)
    fun answerQuestion(index: Int) = seasonal.answerQuestion(index)

    fun chooseTactic(card: TacticCard) = seasonal.chooseTactic(card)
    fun raceTick(dt: Float) = seasonal.raceTick(dt)
    fun raceTap() = seasonal.raceTap()

    fun playArgument(card: ArgumentCard) = seasonal.playArgument(card)

    /** 小游戏结束后由引擎结算声誉与满意度，再把结果交给 onFinished */
    fun finish(onFinished: (MiniGameResult) -> Unit) {
        // Runs in viewModelScope, so it is cancelled if the view model is cleared first. When
        // finishMiniGame returns null, onFinished is not called at all.
        viewModelScope.launch { gameEngine.finishMiniGame()?.let { onFinished(it.result) } }
    }
}
