package com.dalroza.xiaozhang.ui.achievement

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.achievement.Achievement
import com.dalroza.xiaozhang.domain.achievement.AchievementManager
import com.dalroza.xiaozhang.domain.milestone.MilestoneManager
import com.dalroza.xiaozhang.domain.milestone.MilestoneProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class AchievementViewModel @Inject constructor(
    private val achievementManager: AchievementManager,
    private val milestoneManager: MilestoneManager
) : ViewModel() {

    /** 已解锁成就 → 解锁时间（毫秒） */
    val unlocked: StateFlow<Map<Achievement, Long>> = achievementManager.unlocked

    val milestones: StateFlow<List<MilestoneProgress>> = milestoneManager.progress
}
