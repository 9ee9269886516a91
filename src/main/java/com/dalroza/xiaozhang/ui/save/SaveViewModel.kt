/*
 * Drives a save/load screen by keeping the slot list in a StateFlow, read from saveManager at
 * construction and after each save or delete. Clicks stage a slot id in a confirm flow; the
 * confirm methods read and clear it before acting, and the dismiss methods only clear it. Saves
 * and loads run in viewModelScope, with gameEngine.setSaving(true) set before the manager call and
 * reset in a finally block. Result text stays in message until clearMessage, and a successful load
 * raises needsRestart until onRestartHandled.
 */
package com.dalroza.xiaozhang.ui.save

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.data.save.SaveManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.model.SaveSlot
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.util.safeLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SaveViewModel @Inject constructor(
    private val saveManager: SaveManager,
    private val schoolRepository: SchoolRepository,
    private val gameEngine: GameEngine
) : ViewModel() {

    private val _saveSlots = MutableStateFlow<List<SaveSlot>>(emptyList())
    val saveSlots: StateFlow<List<SaveSlot>> = _saveSlots.asStateFlow()

    /**
     * Slot id awaiting load confirmation; null means no dialog is pending.
     */
    private val _showConfirmLoad = MutableStateFlow<Int?>(null)
    val showConfirmLoad: StateFlow<Int?> = _showConfirmLoad.asStateFlow()

    private val _showConfirmSave = MutableStateFlow<Int?>(null)
    val showConfirmSave: StateFlow<Int?> = _showConfirmSave.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    /**
     * Set only by a successful load; the UI is expected to act on it and then call
     * onRestartHandled.
     */
    private val _needsRestart = MutableStateFlow(false)
    val needsRestart: StateFlow<Boolean> = _needsRestart.asStateFlow()

    init {
        refreshSlots()
    }

    fun refreshSlots() {
        _saveSlots.value = saveManager.getSaveSlots()
    }

    fun onSaveClick(slotId: Int) {
        // A slot id missing from the cached list counts as empty, so onSaveClick(3) with no slot 3
        // saves at once without asking.
        val slot = _saveSlots.value.find { it.id == slotId }
        if (slot == null || slot.isEmpty) {
            performSave(slotId)
        } else {
            _showConfirmSave.value = slotId
        }
    }

    fun onLoadClick(slotId: Int) {
        val slot = _saveSlots.value.find { it.id == slotId }
        // Empty or unknown slots are ignored here, with no message shown.
        if (slot != null && !slot.isEmpty) {
            _showConfirmLoad.value = slotId
        }
    }

    fun confirmSave() {
        // The pending id is cleared before the save is launched, so a second confirm call returns
        // early instead of saving twice.
        val slotId = _showConfirmSave.value ?: return
        _showConfirmSave.value = null
        performSave(slotId)
    }

    fun confirmLoad() {
        val slotId = _showConfirmLoad.value ?: return
        _showConfirmLoad.value = null
        viewModelScope.safeLaunch {
            // The clock holds while the tables are replaced and the engine's managers are restored.
            gameEngine.setSaving(true)
            val success = try {
                // The && short-circuits: gameEngine.loadGame runs only if saveManager.loadGame
                // returned true, and either false leads to the failure message.
                saveManager.loadGame(slotId) && gameEngine.loadGame()
            } finally {
                gameEngine.setSaving(false)
            }
            if (success) {
                // Slots are not refreshed after a load.
                _needsRestart.value = true
            } else {
                _message.value = "加载失败"
            }
        }
    }

    fun dismissConfirmSave() {
        _showConfirmSave.value = null
    }

    fun dismissConfirmLoad() {
        _showConfirmLoad.value = null
    }

    private val _showConfirmDelete = MutableStateFlow<Int?>(null)
    val showConfirmDelete: StateFlow<Int?> = _showConfirmDelete.asStateFlow()

    /**
     * Unlike save and load, any id is staged here, even one for an empty slot.
     */
    fun onDeleteClick(slotId: Int) { _showConfirmDelete.value = slotId }
    fun confirmDelete() {
        val slotId = _showConfirmDelete.value ?: return
        _showConfirmDelete.value = null
        viewModelScope.safeLaunch {
            // The result of deleteSave is not checked, so the deleted message and refresh always
            // follow.
            saveManager.deleteSave(slotId)
            _message.value = "存档已删除"
            refreshSlots()
        }
    }
    fun dismissConfirmDelete() { _showConfirmDelete.value = null }

    fun onRestartHandled() {
        _needsRestart.value = false
    }

    fun clearMessage() {
        _message.value = null
    }

    private fun performSave(slotId: Int) {
        viewModelScope.safeLaunch {
            // With no school, this returns before setSaving, shows no message and does not
            // refresh.
            val school = schoolRepository.getSchool() ?: return@safeLaunch
            gameEngine.setSaving(true)
            val success = try {
                saveManager.saveGame(
                    slotId = slotId,
                    schoolName = school.name,
                    year = school.currentYear,
                    month = school.currentMonth,
                    cash = school.cash,
                    reputation = school.reputation
                )
            } finally {
                gameEngine.setSaving(false)
            }
            _message.value = if (success) "保存成功！" else "保存失败"
            // Slots are refreshed after every save attempt, whether it succeeded or failed.
            refreshSlots()
        }
    }
}
