/*
 * Shows the start menu as a white card over a background image. The card's content switches
 * between three panels kept in local state: the main buttons, the new-game form and the save-slot
 * list. The load panel asks the view model to load a slot and watches loadResult. On success, the
 * effect clears the result before calling onGameLoaded; a failure stays visible in the panel until
 * the user goes back. Menu music starts once when the screen enters composition.
 */
package com.dalroza.xiaozhang.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R

private enum class MenuPanel { NONE, NEW_GAME, LOAD }

/** 主菜单：继续游戏、新游戏（学校名与校长名）、读取存档。 */
@Composable
fun MainMenuScreen(
    onNewGame: (schoolName: String, principalName: String) -> Unit,
    onContinue: () -> Unit,
    onGameLoaded: () -> Unit,
    viewModel: MenuViewModel = hiltViewModel()
) {
    // Plain remember, so the open panel falls back to NONE if the activity is recreated.
    val panel = remember { mutableStateOf(MenuPanel.NONE) }
    val hasCurrentGame by viewModel.hasCurrentGame.collectAsState()
    val slots by viewModel.saveSlots.collectAsState()
    val loadResult by viewModel.loadResult.collectAsState()
    LaunchedEffect(Unit) { viewModel.playMenuMusic() }
    // Reruns whenever loadResult changes; clearing it to null first means a later successful load
    // changes the value again and fires once more.
    LaunchedEffect(loadResult) {
        if (loadResult == LoadResult.SUCCESS) {
            viewModel.clearLoadResult()
            onGameLoaded()
        }
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.bg_main_menu), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Card(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            when (panel.value) {
                MenuPanel.NEW_GAME -> {
                    // The form's two text states are created inside remember, so typed names
                    // survive recomposition but start blank each time this panel is opened again.
                    // The onNewGame captured here is the one present when the panel opened.
                    val content = remember {
                        NewGamePanelColumnContent(mutableStateOf(""), mutableStateOf(""), onNewGame) { panel.value = MenuPanel.NONE }
                    }
                    content(this)
                }
                MenuPanel.LOAD -> Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("读取存档", color = Color(0xFF212121))
                    slots.forEach { slot ->
                        OutlinedButton(onClick = { viewModel.loadGame(slot.id) }, enabled = !slot.isEmpty, modifier = Modifier.fillMaxWidth()) {
                            Text(if (slot.isEmpty) "存档 ${slot.id}：空" else "存档 ${slot.id}：${slot.schoolName} ${slot.year}年${slot.month}月")
                        }
                    }
                    // Only FAILED is shown here; SUCCESS is handled by the effect above, which
                    // leaves this screen.
                    if (loadResult == LoadResult.FAILED) Text("加载失败", color = Color(0xFFC62828))
                    // Clears the result on the way out, so an old failure is not shown the next
                    // time the panel opens.
                    TextButton(onClick = { viewModel.clearLoadResult(); panel.value = MenuPanel.NONE }) { Text("返回") }
                }
                MenuPanel.NONE -> Column(
                    Modifier.padding(24.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Image(painterResource(R.drawable.logo_game), null, Modifier.size(96.dp))
                    // The continue button appears only after the view model reports an existing
                    // school.
                    if (hasCurrentGame) {
                        Button(onClick = { viewModel.click(); onContinue() }, modifier = Modifier.fillMaxWidth()) { Text("继续游戏") }
                    }
                    Button(onClick = { viewModel.click(); panel.value = MenuPanel.NEW_GAME }, modifier = Modifier.fillMaxWidth()) { Text("新游戏") }
                    // The slot list is refreshed before the panel switches, so it shows the saves
                    // as they are at that moment; until then saveSlots may still be empty.
                    OutlinedButton(onClick = { viewModel.click(); viewModel.refreshSlots(); panel.value = MenuPanel.LOAD }, modifier = Modifier.fillMaxWidth()) { Text("读取存档") }
                }
            }
        }
    }
}
