/*
 * Draws a transparent bottom navigation bar with five items for tab indices 0 to 4. Each item
 * reads the caller's selectedTab state to decide whether it is highlighted. A tap writes the
 * item's index into that same state and then reports the index to the tutorial manager.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dalroza.xiaozhang.ui.tutorial.TutorialManager

/**
 * Keeps no state of its own. The caller owns selectedTab, so a tab change made here is visible to
 * every other composable that holds the same MutableState.
 */
internal class MainScreenBottomBar(private val selectedTab: MutableState<Int>, private val tutorialManager: TutorialManager) {
    @Composable
    operator fun invoke() {
        NavigationBar(
            containerColor = Color.Transparent
        ) {
            // An item is highlighted only when selectedTab equals its own index. If the value is
            // outside 0..4, such as the 14 written by the top bar's messages button, none of the
            // five items is highlighted.
            NavigationBarItem(
                selected = selectedTab.value == 0,
                onClick = {
                    selectedTab.value = 0
                    tutorialManager.notifyTabChanged(0)
                },
                icon = { MainTabIcon(0) },
                label = { MainTabLabel(0) }
            )
            // Every onClick stores the index before calling notifyTabChanged, so the tutorial
            // manager is notified only after selectedTab already holds the new tab.
            NavigationBarItem(
                selected = selectedTab.value == 1,
                onClick = {
                    selectedTab.value = 1
                    tutorialManager.notifyTabChanged(1)
                },
                icon = { MainTabIcon(1) },
                label = { MainTabLabel(1) }
            )
            NavigationBarItem(
                selected = selectedTab.value == 2,
                onClick = {
                    selectedTab.value = 2
                    tutorialManager.notifyTabChanged(2)
                },
                icon = { MainTabIcon(2) },
                label = { MainTabLabel(2) }
            )
            NavigationBarItem(
                selected = selectedTab.value == 3,
                onClick = {
                    selectedTab.value = 3
                    tutorialManager.notifyTabChanged(3)
                },
                icon = { MainTabIcon(3) },
                label = { MainTabLabel(3) }
            )
            // Index 4 is the highest the bar can set. Adding a tab means adding another item with
            // the next index in both the selected check and the click handler.
            NavigationBarItem(
                selected = selectedTab.value == 4,
                onClick = {
                    selectedTab.value = 4
                    tutorialManager.notifyTabChanged(4)
                },
                icon = { MainTabIcon(4) },
                label = { MainTabLabel(4) }
            )
        }
    }

}
