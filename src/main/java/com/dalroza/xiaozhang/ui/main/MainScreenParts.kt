/*
 * Provides the pieces of the main screen's top bar, status row, speed chips and bottom navigation.
 * Tab numbers match MainScreen's selected-tab state. Numbers 0 to 4 index TAB_LABELS and TAB_ICONS
 * for the bottom bar. Higher numbers are secondary pages that take their title from TAB_TITLES and
 * show a back arrow leading to 0. SpeedSelector reads MainViewModel.MAX_FREE_SPEED to decide which
 * chips carry the ad marker.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Badge
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.domain.model.School

/**
 * Keys are sparse; a tab number with no entry here, such as 9 or 19, shows an empty title, and tab
 * 0 never looks here because it shows the school name.
 */
private val TAB_TITLES = mapOf(
    1 to "教学管理", 2 to "教师", 3 to "教学研究", 4 to "校区", 5 to "排行榜", 6 to "股市", 7 to "设施", 8 to "学生与班级",
    10 to "成就", 11 to "财务报告", 12 to "招生推广", 13 to "事件", 14 to "消息", 15 to "校友", 16 to "学校政策",
    17 to "社团", 18 to "季节活动", 20 to "声誉", 21 to "学生生活", 23 to "学术会议", 27 to "家长", 28 to "政府督导",
    29 to "奖学金", 31 to "课程表", 32 to "考试", 33 to "校长办公室"
)
/**
 * TAB_LABELS and TAB_ICONS are read with the same index and must keep the same order and the same
 * five entries; an index past 4 throws.
 */
private val TAB_LABELS = listOf("总览", "教学", "教师", "研究", "校区")
private val TAB_ICONS = listOf(R.drawable.nav_home, R.drawable.nav_course, R.drawable.nav_teacher, R.drawable.nav_research, R.drawable.nav_district)
/**
 * Chip order; with MAX_FREE_SPEED at 2, only the 4x chip can be marked as locked.
 */
private val SPEEDS = listOf(1f, 2f, 4f)

/** 现金、声誉、日期；点击进入校区。 */
@Composable
internal fun SchoolStatusBar(school: School, onSchoolClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onSchoolClick).padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Cash is formatted to one decimal with the default locale, e.g. 12.34 shows as 12.3, and
        // the text turns red only when cash is below zero.
        Text("💰 ${"%.1f".format(school.cash)}万", color = if (school.cash < 0) Color(0xFFC62828) else Color(0xFF212121))
        Text("⭐ 声誉 ${school.reputation}", color = Color(0xFF212121))
        Text("${school.currentYear}年${school.currentMonth}月${school.currentDay}日", color = Color(0xFF212121))
    }
}

@Composable
internal fun MainScreenTitle(selectedTab: MutableState<Int>, school: State<School?>) {
    // Tab 0 shows the school name, or nothing while the school is still null; every other tab uses
    // TAB_TITLES, with an empty string if the number is missing.
    val tab = selectedTab.value
    Text(
        if (tab == 0) school.value?.name ?: "" else TAB_TITLES[tab] ?: "",
        style = MaterialTheme.typography.titleLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/** 主标签页（0–4）之外显示返回箭头，回到总览。 */
@Composable
internal fun MainScreenNavigationIcon(selectedTab: MutableState<Int>) {
    // Tabs 0 to 4 are reachable from the bottom bar, so only the higher tab numbers get the back
    // arrow.
    if (selectedTab.value !in 0..4) {
        IconButton(onClick = { selectedTab.value = 0 }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
    }
}

@Composable
internal fun UnreadBadge(unreadCount: State<Int>) {
    // Nothing is drawn at zero, so the badge disappears once the unread count returns to 0.
    if (unreadCount.value > 0) Badge { Text("${unreadCount.value}") }
}

@Composable
internal fun MessagesIcon() = Icon(Icons.Default.Notifications, contentDescription = "消息")

@Composable
internal fun SettingsIcon() = Icon(Icons.Default.Settings, contentDescription = "设置")

/** 倍速选择；高倍速未解锁时标出需看广告。 */
@Composable
internal fun SpeedSelector(currentSpeed: Float, onSpeedSelected: (Float) -> Unit, isBoostActive: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SPEEDS.forEach { speed ->
            val locked = speed > MainViewModel.MAX_FREE_SPEED && !isBoostActive
            FilterChip(
                selected = currentSpeed == speed,
                onClick = { onSpeedSelected(speed) },
                label = { Text("${speed.toInt()}x" + if (locked) "🎬" else "") },
                modifier = Modifier.padding(horizontal = 2.dp)
            )
        }
    }
}

@Composable
internal fun MainTabIcon(index: Int) {
    // index must be 0 to 4 to match TAB_ICONS.
    Image(painterResource(TAB_ICONS[index]), contentDescription = null, modifier = Modifier.size(24.dp))
}

@Composable
internal fun MainTabLabel(index: Int) = Text(TAB_LABELS[index])
