/*
 * A settings dialog that combines volume sliders from SettingsViewModel with save-slot actions
 * from SaveViewModel. Save, load and delete clicks go to SaveViewModel. Whenever one of its
 * showConfirm flows holds a slot id, a matching confirm dialog calls the confirm or dismiss
 * handler. When needsRestart turns true, the dialog acknowledges it and calls onGameReloaded so
 * the caller can react.
 */
package com.dalroza.xiaozhang.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.BuildConfig
import com.dalroza.xiaozhang.ui.save.SaveViewModel

/** 设置：音量、存档/读档/删除存档、回到主菜单。 */
@Composable
fun SettingsDialog(
    onDismiss: () -> Unit,
    onExitToMenu: () -> Unit,
    onGameReloaded: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
    saveViewModel: SaveViewModel = hiltViewModel()
) {
    val music by viewModel.musicVolume.collectAsState()
    val sfx by viewModel.sfxVolume.collectAsState()
    val slots by saveViewModel.saveSlots.collectAsState()
    val message by saveViewModel.message.collectAsState()
    val confirmSave by saveViewModel.showConfirmSave.collectAsState()
    val confirmLoad by saveViewModel.showConfirmLoad.collectAsState()
    val confirmDelete by saveViewModel.showConfirmDelete.collectAsState()
    val needsRestart by saveViewModel.needsRestart.collectAsState()
    // Runs once when the dialog enters composition, clearing any message left from an earlier use.
    LaunchedEffect(Unit) { saveViewModel.clearMessage() }
    // Keyed on needsRestart, so it reruns each time the flag changes. onRestartHandled is called
    // before onGameReloaded, so the flag is acknowledged before the caller reacts.
    LaunchedEffect(needsRestart) {
        if (needsRestart) {
            saveViewModel.onRestartHandled()
            onGameReloaded()
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
        dismissButton = { TextButton(onClick = { viewModel.exitToMenu(onExitToMenu) }) { Text("返回主菜单") } },
        title = { Text("设置") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // toInt truncates, so a volume of 0.555 shows 55%. Both sliders use the default
                // range of 0 to 1.
                Text("音乐音量 ${(music * 100).toInt()}%")
                Slider(value = music, onValueChange = viewModel::setMusicVolume)
                Text("音效音量 ${(sfx * 100).toInt()}%")
                Slider(value = sfx, onValueChange = viewModel::setSfxVolume)
                HorizontalDivider()
                Text("存档", modifier = Modifier.padding(vertical = 8.dp))
                // An empty slot offers only save; a filled slot also offers load and delete.
                slots.forEach { slot ->
                    Text(
                        if (slot.isEmpty) "存档 ${slot.id}：空"
                        else "存档 ${slot.id}：${slot.schoolName} ${slot.year}年${slot.month}月 现金${"%.1f".format(slot.cash)}万 声誉${slot.reputation}"
                    )
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                        TextButton(onClick = { saveViewModel.onSaveClick(slot.id) }) { Text("保存") }
                        if (!slot.isEmpty) {
                            TextButton(onClick = { saveViewModel.onLoadClick(slot.id) }) { Text("读取") }
                            TextButton(onClick = { saveViewModel.onDeleteClick(slot.id) }) { Text("删除", color = Color(0xFFC62828)) }
                        }
                    }
                }
                message?.let { Text(it, color = Color(0xFF2E7D32)) }
                Text("版本 ${BuildConfig.VERSION_NAME}", color = Color.Gray, modifier = Modifier.padding(top = 8.dp))
            }
        }
    )
    // Each pending id opens its own dialog on top of the settings dialog. If several were set at
    // once, all of them would be shown.
    confirmSave?.let { id -> Confirm("覆盖存档 $id？", saveViewModel::confirmSave, saveViewModel::dismissConfirmSave) }
    confirmLoad?.let { id -> Confirm("读取存档 $id？当前未保存的进度会丢失。", saveViewModel::confirmLoad, saveViewModel::dismissConfirmLoad) }
    confirmDelete?.let { id -> Confirm("删除存档 $id？", saveViewModel::confirmDelete, saveViewModel::dismissConfirmDelete) }
}

/**
 * A shared yes/no dialog; a tap outside it counts as cancel.
 */
@Composable
private fun Confirm(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        text = { Text(text) }
    )
}
