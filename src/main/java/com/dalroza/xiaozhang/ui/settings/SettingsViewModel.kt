/*
 * Exposes the stored music and sound-effect volumes as state flows and writes changes back through
 * SettingsDataStore, while exitToMenu shuts down the running game and then calls back so the
 * caller can navigate. Each setter launches its write in viewModelScope and returns at once. The
 * new value reaches the flows only when the store emits it again.
 */
package com.dalroza.xiaozhang.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsDataStore: SettingsDataStore,
    private val schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val courseRepository: CourseRepository,
    private val researchRepository: ResearchRepository,
    private val gameEngine: GameEngine,
    private val audioManager: AudioManager
) : ViewModel() {
    /**
     * Eager sharing starts collecting as soon as the view model is created, so the defaults 0.7
     * and 1 show only until the store's first values arrive.
     */
    val musicVolume: StateFlow<Float> = settingsDataStore.musicVolume.stateIn(viewModelScope, SharingStarted.Eagerly, 0.7f)
    val sfxVolume: StateFlow<Float> = settingsDataStore.sfxVolume.stateIn(viewModelScope, SharingStarted.Eagerly, 1f)

    fun setMusicVolume(volume: Float) {
        viewModelScope.launch { settingsDataStore.setMusicVolume(volume) }
    }

    fun setSfxVolume(volume: Float) {
        viewModelScope.launch { settingsDataStore.setSfxVolume(volume) }
    }

    /** 回到主菜单：先把当前进度写进学校记录，再停下时钟和游戏音乐。 */
    fun exitToMenu(onDone: () -> Unit) {
        viewModelScope.launch {
            gameEngine.persistState()
            gameEngine.stop()
            audioManager.stopMusic()
            // onDone runs in the same coroutine after the persist, stop and music steps, so
            // navigation waits for the state to be written.
            onDone()
        }
    }
}
