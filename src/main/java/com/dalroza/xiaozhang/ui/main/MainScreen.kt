/*
 * Builds the in-game screen. It collects the view model's school, pause, unread-count, speed and
 * tutorial-tip flows as Compose state. It passes those state holders, not their current values, to
 * the top bar, bottom bar and body builders inside a transparent Scaffold drawn over a cropped
 * background image. The selected tab is one saveable Int shared by all three builders and by the
 * back handler. The settings dialog and the tutorial tip dialog are composed after the Box and
 * appear whenever their state allows.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.ui.settings.SettingsDialog

/** 游戏主界面：顶栏、底部导航、状态栏与各标签页，设置对话框和新手提示。 */
@Composable
fun MainScreen(
    onExitToMenu: () -> Unit,
    viewModel: MainViewModel = hiltViewModel()
) {
    // Saveable, so the open tab survives configuration changes; 0 is the overview tab and the tab
    // that back navigation returns to.
    val selectedTab = rememberSaveable { mutableStateOf(0) }
    // Plain remember, unlike the tab, so an open settings dialog is closed again after the
    // activity is recreated.
    val showSettings = remember { mutableStateOf(false) }
    val overviewListState = rememberLazyListState()
    val school = viewModel.school.collectAsState()
    val isPaused = viewModel.isPaused.collectAsState()
    val unreadCount = viewModel.unreadCount.collectAsState()
    val gameSpeed = viewModel.gameSpeed.collectAsState()
    val tip = viewModel.tutorialManager.currentTip.collectAsState()
    // Keyed on Unit, so onEnterGame runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.onEnterGame() }
    // Also fires on first composition with the starting tab, then again on every tab change.
    LaunchedEffect(selectedTab.value) { viewModel.tutorialManager.notifyTabChanged(selectedTab.value) }
    // Enabled only off tab 0; on the overview the back press is left to whatever handler sits
    // below this one.
    BackHandler(selectedTab.value != 0) { selectedTab.value = 0 }

    Box(Modifier.fillMaxSize()) {
        Image(painterResource(R.drawable.bg_game_page), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Scaffold(
            containerColor = Color.Transparent,
            topBar = { MainScreenTopBar(selectedTab, school, viewModel, isPaused, unreadCount, showSettings, gameSpeed)() },
            bottomBar = { MainScreenBottomBar(selectedTab, viewModel.tutorialManager)() },
            content = { padding -> MainScreenBodyContent(school, selectedTab, overviewListState)(padding) }
        )
    }
    // Both in-game outcomes of the dialog only hide it; leaving to the menu is delegated to
    // onExitToMenu.
    if (showSettings.value) {
        SettingsDialog(
            onDismiss = { showSettings.value = false },
            onExitToMenu = onExitToMenu,
            onGameReloaded = { showSettings.value = false }
        )
    }
    // The dialog stays as long as currentTip is non-null; both the outside tap and the button call
    // dismissTip.
    tip.value?.let { text ->
        AlertDialog(
            onDismissRequest = viewModel.tutorialManager::dismissTip,
            confirmButton = { TextButton(onClick = viewModel.tutorialManager::dismissTip) { Text("知道了") } },
            title = { Text("小提示") },
            text = { Text(text) }
        )
    }
}
