/*
 * Displays the end-of-game summary from four view-model flows. The two buttons route back into the
 * view model: requestBailout for emergency funds, and backToMenu, which receives the navigation
 * callback.
 */
package com.dalroza.xiaozhang.ui.gameover

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.engine.BailoutResult

/** 游戏结束：失败原因、学校最终数据、紧急救助（有次数限制，成功后失败状态解除、游戏继续）、回到主菜单。 */
@Composable
fun GameOverScreen(onBackToMenu: () -> Unit, viewModel: GameOverViewModel = hiltViewModel()) {
    val reason by viewModel.reason.collectAsState()
    val school by viewModel.school.collectAsState()
    val students by viewModel.studentCount.collectAsState()
    val bailout by viewModel.bailout.collectAsState()
    // Runs once each time the screen enters composition and clears any bailout result still held,
    // so an old refusal is not shown on arrival.
    LaunchedEffect(Unit) { viewModel.clearBailout() }

    // The background is a fixed dark colour, not a theme colour, and the white text below depends
    // on it for contrast.
    Column(
        Modifier.fillMaxSize().background(Color(0xFF263238)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        Text("游戏结束", style = MaterialTheme.typography.headlineMedium, color = Color.White)
        // The reason and school rows appear only once their flows hold values; until then, only
        // the heading and buttons show.
        reason?.let {
            Text(it.title, style = MaterialTheme.typography.titleLarge, color = Color(0xFFFF8A80))
            Text(it.description, color = Color.White)
        }
        school?.let {
            Text("${it.name}  ${it.currentYear}年${it.currentMonth}月", color = Color.White)
            Text("现金 ${"%.1f".format(it.cash)}万 · 声誉 ${it.reputation} · 在读学生 $students", color = Color.White)
        }
        // Only the two refusal results produce text; null and any other result show nothing here.
        when (bailout) {
            BailoutResult.NO_BAILOUTS_LEFT -> Text("救助次数已用完", color = Color(0xFFFFCC80))
            BailoutResult.FAILED -> Text("无法申请救助", color = Color(0xFFFFCC80))
            else -> {}
        }
        // The button stays enabled after a refusal, and each press launches a new request.
        Button(onClick = viewModel::requestBailout, modifier = Modifier.fillMaxWidth()) { Text("申请紧急资金救助") }
        // Navigation goes through the view model so that the engine is stopped before the callback
        // runs.
        OutlinedButton(onClick = { viewModel.backToMenu(onBackToMenu) }, modifier = Modifier.fillMaxWidth()) {
            Text("返回主菜单", color = Color.White)
        }
    }
}
