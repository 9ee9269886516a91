/*
 * Connects the main screen to the game engine. It re-exposes the engine's pause, speed and
 * unread-count flows, shares the school flow eagerly, and owns a TutorialManager tied to this view
 * model's scope. It also drives background music and the game-clock speed. Speeds above
 * MAX_FREE_SPEED need an active speed boost. A chosen speed goes to the engine and into settings.
 * onEnterGame restores the stored speed, and a collector on the school flow lowers the speed once
 * the boost has lapsed.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.data.save.SaveManager
import com.dalroza.xiaozhang.domain.achievement.AchievementManager
import com.dalroza.xiaozhang.domain.ad.SpeedBoostManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import com.dalroza.xiaozhang.ui.tutorial.TutorialManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val studentRepository: StudentRepository,
    private val courseRepository: CourseRepository,
    private val researchRepository: ResearchRepository,
    private val settingsDataStore: SettingsDataStore,
    private val gameEngine: GameEngine,
    private val audioManager: AudioManager,
    private val saveManager: SaveManager,
    achievementManager: AchievementManager,
    val speedBoostManager: SpeedBoostManager
) : ViewModel() {
    /**
     * Eager sharing starts collection at construction, so the speed check in init runs even before
     * the screen subscribes; the value is null until the repository first emits.
     */
    val school: StateFlow<School?> =
        schoolRepository.getSchoolFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val isPaused: StateFlow<Boolean> = gameEngine.isPaused
    val gameSpeed: StateFlow<Float> = gameEngine.gameSpeed
    val unreadCount: StateFlow<Int> = gameEngine.notificationManager.unreadCount
    /**
     * Created here with viewModelScope rather than injected, so its coroutines end when this view
     * model is cleared.
     */
    val tutorialManager = TutorialManager(settingsDataStore, viewModelScope)

    init {
        viewModelScope.launch {
            // drop(1) skips the first emission, so the milestone sound plays only for unlocks that
            // come after that value.
            achievementManager.unlocked.drop(1).collect { audioManager.playSound(R.raw.sfx_milestone) }
        }
        // Skips the first emission as well, since onEnterGame already starts the music; each later
        // crisis change switches the track.
        viewModelScope.launch { gameEngine.crisisScenarioManager.activeCrisis.drop(1).collect { playGameMusic() } }
        // 加速到期后（每个游戏日查一次）退回免费倍速
        viewModelScope.launch {
            // Example: at 4x with the boost expired, the engine is set to 2. The stored setting is
            // not rewritten, so it still holds 4.
            school.collect { if (gameSpeed.value > MAX_FREE_SPEED && !speedBoostManager.isBoostActive()) gameEngine.setSpeed(MAX_FREE_SPEED) }
        }
    }

    /** 危机期间换成危机音乐 */
    private fun playGameMusic() =
        audioManager.playMusic(if (gameEngine.crisisScenarioManager.activeCrisis.value != null) R.raw.bgm_crisis else R.raw.bgm_main)

    /** 每次进入主界面：按设置的倍速启动时钟（加速已过期则退回免费倍速），播放游戏音乐。 */
    fun onEnterGame() {
        viewModelScope.launch {
            // Reads only the current stored value; a stored 4 without a boost starts the clock at
            // 2 and leaves the setting unchanged.
            val speed = settingsDataStore.gameSpeed.first()
            gameEngine.setSpeed(if (speed > MAX_FREE_SPEED && !speedBoostManager.isBoostActive()) MAX_FREE_SPEED else speed)
            gameEngine.start()
        }
        // Runs at once, without waiting for the launched speed read, and picks the crisis track if
        // a crisis is already active.
        playGameMusic()
    }

    /** 高于 [MAX_FREE_SPEED] 的倍速需要加速特权：没有时先看激励视频。 */
    fun requestSpeedChange(speed: Float) {
        // Free speeds, or any speed while boosted, apply at once; otherwise the speed is applied
        // only if the boost request reports granted, and a refusal changes nothing.
        if (speed <= MAX_FREE_SPEED || speedBoostManager.isBoostActive()) {
            applySpeed(speed)
        } else {
            speedBoostManager.requestBoost { granted -> if (granted) applySpeed(speed) }
        }
    }

    private fun applySpeed(speed: Float) {
        // The engine changes first, so the new speed takes effect at once; saving to settings
        // follows in a coroutine.
        gameEngine.setSpeed(speed)
        viewModelScope.launch { settingsDataStore.setGameSpeed(speed) }
    }

    fun pauseGame() = gameEngine.pauseGame()

    fun resumeGame() = gameEngine.resumeGame()

    companion object {
        // SpeedSelector also reads this to mark the chips that need a boost.
        const val MAX_FREE_SPEED = 2f
    }
}
