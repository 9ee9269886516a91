/*
 * Builds the transparent top app bar of the main screen, with a title and navigation icon driven
 * by selectedTab and school. Its actions are a messages button with an unread badge, a settings
 * button, a game speed selector and a pause/resume toggle. Every input is a State passed in by the
 * caller, and reading .value inside invoke makes the bar recompose when that value changes. Clicks
 * either write the caller's MutableStates (selectedTab, showSettings) or call MainViewModel
 * methods.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dalroza.xiaozhang.domain.model.School

/**
 * isPaused, gameSpeed, unreadCount and school are read-only State. This bar changes pause and
 * speed only through viewModel calls and never writes those values itself.
 */
internal class MainScreenTopBar(
    private val selectedTab: MutableState<Int>,
    private val school: State<School?>,
    private val viewModel: MainViewModel,
    private val isPaused: State<Boolean>,
    private val unreadCount: State<Int>,
    private val showSettings: MutableState<Boolean>,
    private val gameSpeed: State<Float>
) {
    /**
     * Opting in is required because TopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { MainScreenTitle(selectedTab, school) },
            navigationIcon = { MainScreenNavigationIcon(selectedTab) },
            actions = {
                IconButton(onClick = { selectedTab.value = 14 }) {
                    // The messages button above sets selectedTab to 14, a value the bottom bar
                    // never produces, so none of its items stays highlighted while this view is
                    // selected.
                    BadgedBox(badge = { UnreadBadge(unreadCount) }) {
                        MessagesIcon()
                    }
                }
                IconButton(onClick = { showSettings.value = true }) {
                    SettingsIcon()
                }
                SpeedSelector(
                    gameSpeed.value,
                    { viewModel.requestSpeedChange(it) },
                    viewModel.speedBoostManager.isBoostActive()
                )
                IconButton(onClick = {
                    if (!isPaused.value) {
                        viewModel.pauseGame()
                    } else {
                        viewModel.resumeGame()
                    }
                }) {
                    // The icon and its description use the same isPaused check as the click
                    // handler. While running, the bar shows Pause and a tap calls pauseGame. While
                    // paused, it shows PlayArrow and a tap calls resumeGame.
                    Icon(
                        if (!isPaused.value) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if (!isPaused.value) "暂停" else "继续"
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )
    }

}
