/*
 * Renders the main screen body below the caller's scaffold padding, as a composable function
 * object built from shared state holders. If a school is loaded, a status bar comes first, and
 * tapping it writes tab index 4 into selectedTabState. The tab body below it is keyed on that same
 * state. A tab change slides the new content in horizontally. The same MutableState and overview
 * list state are passed down to MainScreenTabContent.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.ui.animation.AnimationConstants

/**
 * 主界面内容 (Body)
 */
internal class MainScreenBodyContent(
    private val schoolState: State<School?>,
    private val selectedTabState: MutableState<Int>,
    private val overviewListState: LazyListState
) : @Composable (PaddingValues) -> Unit {
    /**
     * Reading schoolState.value and selectedTabState.value during composition subscribes this body
     * to both, so a change to either recomposes it.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The incoming paddingValues apply to the whole column, so the status bar and tab content
        // are inset alike.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 学校状态栏
            schoolState.value?.let { school ->
                SchoolStatusBar(
                    school = school,
                    onSchoolClick = { selectedTabState.value = 4 }
                )
            }

            // 主内容区域 - 使用 AnimatedContent 添加 Tab 切换过渡动画
            val targetTab = selectedTabState.value
            // Direction comes from comparing indices: going from tab 1 to 3 gives direction 1, so
            // new content enters at +width (from the right) and old content exits at -width (to
            // the left). Going from 3 to 1 reverses both.
            AnimatedContent(
                targetState = targetTab,
                transitionSpec = {
                    // 根据 Tab 索引变化方向决定滑动方向
                    val direction = if (targetState > initialState) 1 else -1
                    slideInHorizontally(
                        animationSpec = tween(AnimationConstants.defaultDuration)
                    ) { width -> width * direction } togetherWith slideOutHorizontally(
                        animationSpec = tween(AnimationConstants.defaultDuration)
                    ) { width -> -width * direction }
                },
                label = "tabContent"
            ) { tab ->
                // 使用 Tab 容器
                MainScreenTabContent(
                    tab = tab,
                    selectedTab = selectedTabState,
                    overviewListState = overviewListState
                )
            }
        }
    }
}
