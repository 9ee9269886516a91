/*
 * Backs the start menu: it reports whether a game exists, lists save slots on request, loads a
 * chosen slot, and plays the menu music and click sound. saveSlots stays empty until refreshSlots
 * is called. loadResult is null until a load finishes, then holds SUCCESS or FAILED until
 * clearLoadResult resets it.
 */
package com.dalroza.xiaozhang.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.data.save.SaveManager
import com.dalroza.xiaozhang.domain.model.SaveSlot
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MenuViewModel @Inject constructor(
    private val saveManager: SaveManager,
    schoolRepository: SchoolRepository,
    private val audioManager: AudioManager
) : ViewModel() {
    /** 数据库里已有学校时可以“继续游戏”。 */
    val hasCurrentGame: StateFlow<Boolean> =
        schoolRepository.getSchoolFlow().map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _saveSlots = MutableStateFlow<List<SaveSlot>>(emptyList())
    val saveSlots: StateFlow<List<SaveSlot>> = _saveSlots.asStateFlow()

    private val _loadResult = MutableStateFlow<LoadResult?>(null)
    val loadResult: StateFlow<LoadResult?> = _loadResult.asStateFlow()

    fun playMenuMusic() = audioManager.playMusic(R.raw.bgm_menu)

    fun click() = audioManager.playSound(R.raw.sfx_click)

    fun refreshSlots() {
        // Reads the slots on the calling thread, and each call replaces the whole list.
        _saveSlots.value = saveManager.getSaveSlots()
    }

    fun loadGame(slotId: Int) {
        viewModelScope.launch {
            // A false return from loadGame becomes FAILED; the result is published only after the
            // load call returns.
            _loadResult.value = if (saveManager.loadGame(slotId)) LoadResult.SUCCESS else LoadResult.FAILED
        }
    }

    fun clearLoadResult() {
        _loadResult.value = null
    }
}
