/*
 * Draws the teacher screen: a header line with headcount and cash, active trainings, development
 * profiles, and development events, all in one lazy list, plus two choice dialogs for recruiting
 * and for training. TeacherListScreen collects TeacherViewModel's flows and owns the dialog state.
 * ProfileSelectAction writes the chosen teacher id and opens the training dialog.
 * PromotionAttemptAction asks the view model for a PromotionResult and shows it as a snackbar. The
 * view model's message flow is shown in a snackbar and then cleared, so each message appears once.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.teacherdev.ActiveTraining
import com.dalroza.xiaozhang.domain.teacherdev.PromotionRequirements
import com.dalroza.xiaozhang.domain.teacherdev.PromotionResult
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevEvent
import com.dalroza.xiaozhang.domain.teacherdev.TeacherProfile
import com.dalroza.xiaozhang.domain.teacherdev.TrainingProgram
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TeacherListScreen(viewModel: TeacherViewModel = hiltViewModel()) {
    val school by viewModel.school.collectAsState()
    val teachers by viewModel.teachers.collectAsState()
    val dev by viewModel.devState.collectAsState()
    val message by viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Starts at -1 before any profile is chosen. It is held as a state object, not a delegated
    // var, so it can be handed to ProfileSelectAction, which writes the id the training dialog
    // later reads.
    val selectedTeacherId = remember { mutableLongStateOf(-1L) }
    val showTrainingDialog = remember { mutableStateOf(false) }
    var showRecruitDialog by remember { mutableStateOf(false) }
    // showSnackbar suspends until the snackbar is dismissed, so clearMessage runs only afterwards.
    // A new message changes the key and cancels the running effect. Setting the same text again
    // before it is cleared emits nothing, because StateFlow skips equal values.
    LaunchedEffect(message) {
        message?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessage() }
    }
    val trainings = dev.trainings
    // sortedWith returns a new sorted list and leaves dev.profiles as it is. The sort reruns on
    // every recomposition.
    val profiles = dev.profiles.sortedWith(TeacherTitleDescendingComparator())
    val events = dev.events
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = { FloatingActionButton(onClick = { showRecruitDialog = true }, content = TeacherScreenLambdas.recruitTeacherIcon) }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Falls back to 0 teachers max and 0.0 cash while school is null. Cash shows one
            // decimal, so 12.34 becomes "12.3".
            item { Text("教师 ${teachers.size}/${school?.maxTeachers ?: 0}人 · 现金 %.1f万".format(school?.cash ?: 0.0)) }
            if (trainings.isNotEmpty()) {
                item(content = TeacherScreenLambdas.trainingsHeader)
                // Lazy-list keys must be unique across the whole list. The "training", "profile"
                // and "event" prefixes keep ids from different sections apart, so training 5 and
                // profile 5 become "training5" and "profile5".
                items(trainings.size, IndexedItemKey({ "training${(it as ActiveTraining).id}" }, trainings), IndexedItemContentType(NullContentType, trainings)) {
                    TrainingItemContent(trainings)(this, it)
                }
            }
            item(content = TeacherScreenLambdas.profilesHeader)
            items(profiles.size, IndexedItemKey({ "profile${(it as TeacherProfile).teacherId}" }, profiles), IndexedItemContentType(NullContentType, profiles)) {
                ProfileItemContent(profiles, viewModel, scope, selectedTeacherId, showTrainingDialog, snackbarHostState)(this, it)
            }
            if (events.isNotEmpty()) {
                item(content = TeacherScreenLambdas.eventsHeader)
                // The key comes from object identity, not content, so an equal event held in a new
                // object gets a new key.
                items(events.size, IndexedItemKey({ "event${System.identityHashCode(it)}" }, events), IndexedItemContentType(NullContentType, events)) {
                    EventItemContent(events)(this, it)
                }
            }
            // The final item is an empty 80 dp spacer, letting the list scroll that far past the
            // last event.
            item(content = TeacherScreenLambdas.bottomSpacer)
        }
    }
    if (showRecruitDialog) {
        // Picking a channel calls viewModel.recruit and then closes the dialog. The result arrives
        // later through message.
        ChoiceDialog("招聘教师", RecruitmentChannel.entries, { showRecruitDialog = false }, viewModel::recruit) { channel ->
            Text("${channel.displayName} · ${channel.cost}万")
            Text(channel.description, style = MaterialTheme.typography.bodySmall)
        }
    }
    if (showTrainingDialog.value) {
        ChoiceDialog("安排培训", TrainingProgram.entries, { showTrainingDialog.value = false }, {
            // Reads selectedTeacherId at the moment of choosing, which is the id
            // ProfileSelectAction stored when it opened this dialog.
            viewModel.assignTraining(selectedTeacherId.longValue, it)
        }) { program ->
            Text(program.displayName)
            Text("${program.cost}万 · ${program.months}个月 · ${program.credits}学分", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
private fun <T> ChoiceDialog(
    title: String,
    options: List<T>,
    onDismiss: () -> Unit,
    onChoose: (T) -> Unit,
    label: @Composable (T) -> Unit
) {
    // confirmButton is empty, so a choice is made only by tapping a card. Cancel or an outside tap
    // calls onDismiss without choosing.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                options.forEach { option ->
                    Card(Modifier.fillMaxWidth().clickable { onChoose(option); onDismiss() }) {
                        Column(Modifier.padding(12.dp)) { label(option) }
                    }
                }
            }
        }
    )
}

@Composable
internal fun TeacherProfileCard(
    profile: TeacherProfile,
    onAssignTraining: () -> Unit,
    onAttemptPromotion: () -> Unit,
    onConductEvaluation: () -> Unit,
    promotionRequirements: PromotionRequirements?
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("${profile.teacherName} · ${profile.title.displayName}", fontWeight = FontWeight.Bold)
            Text("教龄${profile.monthsOfService}个月 · 评估%.1f · 学分${profile.credits} · 技能%.0f".format(profile.evaluation, profile.skill))
            // A null requirements value means no next title, and the "已是最高职称" text is shown.
            // Otherwise each pair is had/needed, and evaluation uses one decimal, so 3.26 shows as
            // "3.3".
            Text(
                promotionRequirements?.run {
                    "晋升${nextTitle.displayName}：教龄$monthsHad/$monthsNeeded · 评估%.1f/%.1f · 学分$creditsHad/$creditsNeeded".format(evalHad, evalNeeded)
                } ?: "已是最高职称",
                style = MaterialTheme.typography.bodySmall
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onAssignTraining) { Text("安排培训") }
                Button(onClick = onAttemptPromotion, content = TeacherScreenLambdas.attemptPromotionLabel)
                OutlinedButton(onClick = onConductEvaluation, content = TeacherScreenLambdas.evaluationLabel)
            }
        }
    }
}

internal class ProfileSelectAction(
    private val profile: TeacherProfile,
    private val selectedTeacherId: MutableLongState,
    private val showTrainingDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Sets the id before showing the dialog, so the dialog's choice callback reads this profile's
     * teacher.
     */
    override fun invoke() {
        selectedTeacherId.longValue = profile.teacherId
        showTrainingDialog.value = true
    }
}

internal class PromotionAttemptAction(
    private val viewModel: TeacherViewModel,
    private val profile: TeacherProfile,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // The when expression has no else branch, so adding a PromotionResult entry stops
        // compilation until it gets a message here.
        val text = when (viewModel.attemptPromotion(profile.teacherId)) {
            PromotionResult.SUCCESS -> "${profile.teacherName}晋升成功"
            PromotionResult.NOT_FOUND -> "找不到该教师"
            PromotionResult.MAX_LEVEL -> "已是最高职称"
            PromotionResult.INSUFFICIENT_SENIORITY -> "晋升失败：教龄不足"
            PromotionResult.LOW_EVALUATION -> "晋升失败：评估分不足"
            PromotionResult.INSUFFICIENT_CREDITS -> "晋升失败：学分不足"
        }
        // invoke is not suspending, so the suspending showSnackbar is launched in the screen's
        // coroutine scope.
        scope.launch { snackbarHostState.showSnackbar(text) }
    }
}

@Composable
internal fun TrainingCard(training: ActiveTraining) {
    Card(Modifier.fillMaxWidth()) {
        // Shows remaining months over total months, for example "剩余2/6个月".
        Text(
            "${training.teacherName} · ${training.program.displayName} · 剩余${training.remainingMonths}/${training.totalMonths}个月",
            Modifier.padding(12.dp)
        )
    }
}

@Composable
internal fun TeacherDevEventRow(event: TeacherDevEvent) {
    Column {
        Text("${event.year}年${event.month}月 ${event.title}", fontWeight = FontWeight.Bold)
        Text(event.description, style = MaterialTheme.typography.bodySmall)
    }
}
