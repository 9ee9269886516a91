/*
 * Hosts the mini-games started by seasonal activities on one scrolling surface. It collects the
 * current activity plus one nullable state per game kind from MiniGameViewModel, and draws a
 * section for each game state that is non-null. Each game section renders the phase of its state
 * and sends the player's choices back to the view model, which publishes the next state. The only
 * state the screen keeps itself is the race's started flag. Every game ends in Results, whose
 * button calls viewModel.finish with onFinished.
 */
package com.dalroza.xiaozhang.ui.minigame

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.minigame.CulturalFestGameState
import com.dalroza.xiaozhang.domain.minigame.CulturalFestPhase
import com.dalroza.xiaozhang.domain.minigame.DebateState
import com.dalroza.xiaozhang.domain.minigame.MiniGameResult
import com.dalroza.xiaozhang.domain.minigame.RaceSession
import com.dalroza.xiaozhang.domain.minigame.ScienceFairGameState
import com.dalroza.xiaozhang.domain.minigame.ScienceFairPhase
import com.dalroza.xiaozhang.domain.minigame.TacticCard
import com.dalroza.xiaozhang.ui.components.PixelButton
import com.dalroza.xiaozhang.ui.components.PixelButtonStyle
import kotlinx.coroutines.delay

/** 季节活动开始的小游戏，结束时以 MiniGameResult 关闭 */
@Composable
fun MiniGameScreen(viewModel: MiniGameViewModel = hiltViewModel(), onFinished: (MiniGameResult) -> Unit) {
    val activity by viewModel.current.collectAsState()
    val fest by viewModel.culturalFest.collectAsState()
    val science by viewModel.scienceFair.collectAsState()
    val race by viewModel.race.collectAsState()
    val debate by viewModel.debate.collectAsState()
    // One shared lambda for all games, so every game's final button goes through viewModel.finish
    // with the same onFinished.
    val finish = { viewModel.finish(onFinished) }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The title line is shown only while an activity is set.
            activity?.let { Text("${it.year}年${it.type.displayName}", style = MaterialTheme.typography.headlineSmall) }
            fest?.let { CulturalFestGame(it, viewModel, finish) }
            science?.let { ScienceFairGame(it, viewModel, finish) }
            race?.let { RaceGame(it, viewModel, finish) }
            debate?.let { DebateGame(it, viewModel, finish) }
        }
    }
}

@Composable
private fun ColumnScope.CulturalFestGame(s: CulturalFestGameState, vm: MiniGameViewModel, finish: () -> Unit) {
    Text("观众兴奋度 ${s.audienceMood.excitement}")
    when (s.phase) {
        CulturalFestPhase.SELECT_ACTS -> {
            // The count shown is the current selection size; tapping a row sends that act to
            // toggleAct.
            Text("选择 3-5 个节目（已选 ${s.selectedActs.size}）")
            s.availableActs.forEach { act ->
                Row(Modifier.clickable { vm.toggleAct(act) }, verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(act in s.selectedActs, null)
                    Text("${act.name}（${act.type.displayName}，质量${act.quality}，宜第${act.bestPosition}个，${act.duration}）")
                }
            }
            // Enabled once at least three acts are selected.
            PixelButton("确定节目", vm::confirmActs, enabled = s.selectedActs.size >= 3)
        }
        CulturalFestPhase.ARRANGE_ORDER -> {
            Text("安排出场顺序")
            s.orderedActs.forEachIndexed { i, act ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${i + 1}. ${act.name}（宜第${act.bestPosition}个）", Modifier.weight(1f))
                    // The first row cannot move up and the last cannot move down, so both targets
                    // stay within 0 to lastIndex.
                    TextButton({ vm.moveAct(i, i - 1) }, enabled = i > 0) { Text("上移") }
                    TextButton({ vm.moveAct(i, i + 1) }, enabled = i < s.orderedActs.lastIndex) { Text("下移") }
                }
            }
            PixelButton("开始演出", vm::startPerformance)
        }
        CulturalFestPhase.PERFORMING -> {
            s.actResults.forEach { Text("${it.act.name}：${it.score}分 ${it.comment}") }
            // Indexes orderedActs with currentActIndex, so the state must leave PERFORMING before
            // that index reaches the list size.
            PixelButton("演出：${s.orderedActs[s.currentActIndex].name}", vm::performNextAct)
        }
        CulturalFestPhase.SHOW_RESULTS -> {
            s.actResults.forEach { Text("${it.act.name}：${it.score}分 ${it.comment}") }
            Results("${s.resultMessage} 总分${s.totalScore}/${s.maxScore}", finish)
        }
    }
}

@Composable
private fun ColumnScope.ScienceFairGame(s: ScienceFairGameState, vm: MiniGameViewModel, finish: () -> Unit) {
    // May be null: the experiment text reads it with ?., while the presentation phase uses !! and
    // needs a project there.
    val project = s.selectedProject
    when (s.phase) {
        ScienceFairPhase.CHOOSE_PROJECT -> s.availableProjects.forEach {
            PixelButton("${it.name}：${it.description}", { vm.selectProject(it) }, Modifier.fillMaxWidth())
        }
        ScienceFairPhase.EXPERIMENT -> {
            Text("按正确顺序完成「${project?.name}」的实验步骤")
            // Steps placed so far are listed in order above the remaining shuffled steps; each
            // button sends its step to placeStep.
            s.playerStepOrder.forEachIndexed { i, step -> Text("${i + 1}. ${step.description}") }
            s.shuffledSteps.forEach { PixelButton(it.description, { vm.placeStep(it) }, style = PixelButtonStyle.SECONDARY) }
        }
        ScienceFairPhase.PRESENTATION -> {
            Text("实验得分 ${s.experimentScore.toInt()}")
            // The comment is shown only when lastAnswerResult is 0 or more.
            if (s.lastAnswerResult >= 0) Text(s.lastComment)
            // currentQuestionIndex must be within the project's questions during PRESENTATION;
            // answers are sent as the option's index.
            val q = project!!.questions[s.currentQuestionIndex]
            Text("评委提问：${q.question}")
            q.options.forEachIndexed { i, option -> PixelButton(option, { vm.answerQuestion(i) }, style = PixelButtonStyle.SECONDARY) }
        }
        ScienceFairPhase.SHOW_RESULTS -> {
            Text(s.lastComment)
            Results("${s.resultMessage} 总分${s.totalScore.toInt()}（答对${s.correctAnswers}题）", finish)
        }
    }
}

@Composable
private fun ColumnScope.RaceGame(s: RaceSession, vm: MiniGameViewModel, finish: () -> Unit) {
    // Local state, so leaving composition resets the race to not started; tactics can be picked
    // only before it turns true.
    val started = remember { mutableStateOf(false) }
    val state = s.state
    // The effect restarts when started or finished changes. When a new state arrives with finished
    // true, the key change cancels the running loop, and the restarted effect exits at once.
    LaunchedEffect(started.value, state.finished) {
        while (started.value && !state.finished) {
            delay(TICK_MS)
            // TICK_MS / 1000f passes 0.05 seconds of race time per tick.
            vm.raceTick(TICK_MS / 1000f)
        }
    }
    Text(state.event.displayName)
    state.participants.forEach {
        Text("${it.className}${if (it.isPlayer) "（我方）" else ""} 第${it.rank}名")
        // Positions are read on a 0 to 100 scale, e.g. 37 fills 0.37 of the bar.
        LinearProgressIndicator({ it.position / 100f }, Modifier.fillMaxWidth())
    }
    if (!started.value) {
        TacticCard.entries.forEach { card ->
            Row(Modifier.clickable { vm.chooseTactic(card) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(s.tactic == card, null)
                Text("${card.displayName}：${card.description}")
            }
        }
        PixelButton("开跑", { started.value = true })
    } else if (!state.finished) {
        // beatPosition is used directly as progress from 0 to 1; the bar turns green while a
        // prompt is active.
        LinearProgressIndicator({ state.beatPosition }, Modifier.fillMaxWidth(), color = if (state.promptActive) Color(0xFF2E9E4F) else Color.Gray)
        Text("${state.lastJudgement} 连击${s.combo}")
        PixelButton("迈步！", vm::raceTap, Modifier.fillMaxWidth())
    } else {
        // first throws if no participant is the player, so a finished race must include one;
        // accuracy is truncated, e.g. 0.876 shows 87%.
        Results("我方第${state.participants.first { it.isPlayer }.rank}名，节奏准确率${(state.rhythmAccuracy * 100).toInt()}%", finish)
    }
}

@Composable
private fun ColumnScope.DebateGame(s: DebateState, vm: MiniGameViewModel, finish: () -> Unit) {
    Text("辩题：${s.topic}")
    Text("${s.judge.name}：${s.judge.description}")
    s.rounds.forEach {
        Text("第${it.roundNumber}轮 ${it.roundType.displayName}：${it.playerCard.name} ${it.playerScore} : ${it.opponentScore} ${it.opponentCard.name}")
        Text(it.commentary, style = MaterialTheme.typography.bodySmall)
    }
    // Once finished, the hand is no longer drawn, so no further arguments can be played.
    if (s.finished) {
        Results("总比分 ${s.playerTotal} : ${s.opponentTotal}", finish)
    } else {
        s.hand.forEach {
            PixelButton("${it.name}（${it.category.displayName} ${it.power}${if (it.isRebuttal) " 反驳" else ""}）", { vm.playArgument(it) }, style = PixelButtonStyle.SECONDARY)
        }
    }
}

/**
 * Every game ends on this summary and button; the button just runs the finish lambda it is given.
 */
@Composable
private fun Results(summary: String, finish: () -> Unit) {
    Text(summary, style = MaterialTheme.typography.titleMedium)
    PixelButton("完成", finish)
}

/**
 * 50 ms per race tick, about twenty ticks per second while running.
 */
private const val TICK_MS = 50L
