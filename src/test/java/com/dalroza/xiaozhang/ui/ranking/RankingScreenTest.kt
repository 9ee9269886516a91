package com.dalroza.xiaozhang.ui.ranking

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.TestGraph
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RankingScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val g = TestGraph()
    private val vm = RankingViewModel(g.schools, g.students, g.engine.competitorEngine, g.research)

    @After
    fun tearDown() {
        vm.viewModelScope.cancel()
        g.close()
    }

    @Test
    fun showsRankAndEdgeAndOpensARivalsDetails() {
        runBlocking { g.engine.newGame("实验中学", "李") }
        rule.setContent { RankingScreen(viewModel = vm) }
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); vm.competitiveEdge.value.studentCount == 40 }
        rule.onNodeWithText("当前排名：第 6 / 6 名").assertExists()
        rule.onNodeWithText("距上一名「致远培训学校」还差 100 声誉").assertExists()

        rule.onNodeWithText("育英教育集团").performClick()
        rule.onNodeWithText("排名：第1名").assertExists()
        rule.onNodeWithText("声誉：3000").assertExists()
        rule.onNodeWithText("关闭").performClick()
        rule.onNodeWithText("排名：第1名").assertDoesNotExist()

        runBlocking { g.schools.addReputation(5000) }
        rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); vm.playerRank.value == 1 }
        rule.onNodeWithText("当前排名：第 1 / 6 名").assertExists()
        rule.onNodeWithText("已位居榜首").assertExists()
    }
}
