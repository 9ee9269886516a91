/*
 * Checks that the overview screen shows the new school's headline figures and that each of its 21
 * shortcut links calls its own callback. Every callback appends a distinct tab number. The labels
 * are clicked in the same order as the callbacks are passed, so the recorded list matches only if
 * each label is wired to the callback in its position. The view model is built at construction
 * from the shared test graph and is cancelled after the test.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.viewModelScope
import com.dalroza.xiaozhang.ui.ScreenTest
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class OverviewScreenTest : ScreenTest() {
    /**
     * Built outside any ViewModelStore, so nothing clears it; tearDown cancels its scope so its
     * coroutines stop.
     */
    private val vm = OverviewViewModel(g.schools, g.courses, g.teachers, g.students, g.research, g.gameOverDetector)

    @After
    fun tearDown() = vm.viewModelScope.cancel()

    @Test
    fun showsTheSchoolAndEveryLinkOpensItsTab() {
        newGame()
        val opened = mutableListOf<Int>()
        rule.setContent {
            OverviewScreen(
                { opened += 5 }, { opened += 6 }, { opened += 7 }, { opened += 8 }, { opened += 10 }, { opened += 11 },
                { opened += 12 }, { opened += 13 }, { opened += 15 }, { opened += 16 }, { opened += 17 }, { opened += 18 },
                { opened += 20 }, { opened += 21 }, { opened += 23 }, { opened += 27 }, { opened += 28 }, { opened += 29 },
                { opened += 31 }, { opened += 32 }, { opened += 33 }, LazyListState(), vm
            )
        }
        // The stats load in the background. Waiting for the 40 students means the texts below are
        // already filled in when they are checked.
        waitUntil { vm.stats.value.studentCount == 40 }
        rule.onNodeWithText("实验中学").assertExists()
        // "3/10" is the staff count the new game starts with, the same figure the teacher list
        // test shows as 3/10.
        rule.onNodeWithText("3/10").assertExists()
        rule.onNodeWithText("40 人").assertExists()

        // The order of these labels must follow the order of the callbacks above, or the final
        // list comparison fails.
        val labels = listOf(
            "排行榜", "股票", "设施", "学生", "成就", "财务报表", "市场营销", "随机事件", "校友", "学校政策", "社团",
            "季节活动", "声誉", "学生生活", "学术会议", "家长", "政府督导", "奖学金", "课程表", "考试", "校长办公室"
        )
        labels.forEach {
            // The links sit in a scrolling list, so each one is scrolled into view before the
            // click. A link that was never composed could not be found.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText(it))
            rule.onNodeWithText(it).performClick()
        }
        // Gaps such as 9, 14 and 19 are tab numbers with no link on this screen.
        assertEquals(listOf(5, 6, 7, 8, 10, 11, 12, 13, 15, 16, 17, 18, 20, 21, 23, 27, 28, 29, 31, 32, 33), opened)
    }
}
