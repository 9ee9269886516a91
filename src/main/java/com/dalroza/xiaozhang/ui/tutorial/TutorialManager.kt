/*
 * Shows each tab's tip at most once per instance. Once every tab that has a tip has been visited,
 * it stores the tutorial as completed, so later visits check that flag and skip all tips.
 */
package com.dalroza.xiaozhang.ui.tutorial

import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.ui.components.GameTips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** 新手引导：第一次进入某个页面时给出该页的提示；所有提示都看过后记入设置，不再出现。 */
class TutorialManager(private val settingsDataStore: SettingsDataStore, private val scope: CoroutineScope) {
    /**
     * Tabs already handled by this instance; kept in memory only, so only the completed flag
     * outlives it.
     */
    private val seenTabs = mutableSetOf<Int>()
    private val _currentTip = MutableStateFlow<String?>(null)
    val currentTip: StateFlow<String?> = _currentTip.asStateFlow()

    fun notifyTabChanged(tab: Int) {
        val tip = TIPS[tab] ?: return
        // A tab without a tip returns before being recorded. add returns false on a repeat visit,
        // so each tab is handled once.
        if (!seenTabs.add(tab)) return
        scope.launch {
            if (settingsDataStore.tutorialCompleted.first()) return@launch
            // There is one current tip, so a new one replaces a tip not yet dismissed.
            _currentTip.value = tip
            // For example, after visiting tabs 1 to 6 in any order, the sixth visit shows its tip
            // and then writes the flag.
            if (seenTabs.containsAll(TIPS.keys)) settingsDataStore.setTutorialCompleted(true)
        }
    }

    fun dismissTip() {
        _currentTip.value = null
    }

    companion object {
        private val TIPS = mapOf(
            1 to GameTips.COURSE_LIST,
            2 to GameTips.TEACHER_LIST,
            3 to GameTips.RESEARCH,
            4 to GameTips.DISTRICT,
            5 to GameTips.RANKING,
            6 to GameTips.STOCK
        )
    }
}
