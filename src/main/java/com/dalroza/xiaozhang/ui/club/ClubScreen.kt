/*
 * Builds the club screen as one lazy list: an activity overview, the club roster with buttons to
 * found missing club types, the action buttons, the latest message, and then planned activities,
 * awards and activity events. Two dialogs handle planning an activity and entering a competition.
 * State comes from ClubViewModel's flows collected as Compose state. Dialog visibility lives in
 * remembered booleans that the buttons item sets and each dialog clears on dismiss. Confirming a
 * dialog calls the view model with the chosen club id and option, and list keys and content types
 * come from small callable classes that look up each item by index.
 */
package com.dalroza.xiaozhang.ui.club

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.club.Club
import com.dalroza.xiaozhang.domain.club.ClubType
import com.dalroza.xiaozhang.domain.clubactivity.ActivityEvent
import com.dalroza.xiaozhang.domain.clubactivity.ActivityStatus
import com.dalroza.xiaozhang.domain.clubactivity.ActivityType
import com.dalroza.xiaozhang.domain.clubactivity.Award
import com.dalroza.xiaozhang.domain.clubactivity.AwardType
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityState
import com.dalroza.xiaozhang.domain.clubactivity.CompetitionLevel
import com.dalroza.xiaozhang.domain.clubactivity.PlannedActivity
import com.dalroza.xiaozhang.ui.components.PixelButton
import com.dalroza.xiaozhang.ui.components.PixelButtonStyle
import com.dalroza.xiaozhang.ui.components.PixelIconText

@Composable
fun ClubScreen(viewModel: ClubViewModel = hiltViewModel()) {
    // actState and clubs stay as State objects rather than unwrapped values, because some item
    // helpers take the State itself.
    val actState = viewModel.activityState.collectAsState()
    val clubs = viewModel.clubs.collectAsState()
    val message = viewModel.message.collectAsState()
    // The dialog flags survive recomposition through remember, but they reset when the composable
    // leaves composition.
    val showPlanDialog = remember { mutableStateOf(false) }
    val showCompetitionDialog = remember { mutableStateOf(false) }
    val activities = actState.value.activities
    val awards = actState.value.awards
    val events = actState.value.events
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item helper returns a function, which is invoked with the current LazyItemScope.
        item { ClubActivityOverviewItem(actState)(this) }
        item { ClubList(clubs.value, viewModel::createClub) }
        item { ClubActivityButtonsItem(clubs, showPlanDialog, showCompetitionDialog)(this) }
        // The message item exists only while the message is non-null, so the items below it shift
        // when a message appears.
        message.value?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
        // Activities are keyed by their id through ClubActivityItemsKey, which reads
        // activities[index]. Lazy list keys must be unique across every item in the list.
        items(
            activities.size,
            ClubActivityItemsKey({ (it as PlannedActivity).id }, activities),
            ClubActivityItemsContentType(ClubActivityItemsNoContentType, activities),
        ) { i -> PlannedActivityCard(activities[i], ClubActivityCancelAction(viewModel, activities[i])) }
        // The "award-" prefix keeps award keys apart from the other keys in the same list.
        items(
            awards.size,
            ClubActivityItemsKey({ "award-${(it as Award).id}" }, awards),
            ClubActivityItemsContentType(ClubActivityItemsNoContentType, awards),
        ) { i -> ClubActivityAwardItem(awards)(this, i) }
        // Events have no id here, so the key is built from year, month, title and description. Two
        // events must differ in at least one of these, because duplicate keys are rejected by
        // LazyColumn.
        items(
            events.size,
            ClubActivityItemsKey({ (it as ActivityEvent).run { "$year-$month-$title-$description" } }, events),
            ClubActivityItemsContentType(ClubActivityItemsNoContentType, events),
        ) { i -> ClubActivityEventItem(events)(this, i) }
    }
    // The dialog needs at least one club, since confirming reads clubs at the selected index,
    // which starts at 0.
    if (showPlanDialog.value) {
        ClubChoiceDialog("策划活动", clubs.value, ActivityType.entries,
            { "${it.displayName}（${it.baseCost}万，筹备${it.prepMonths}个月）" },
            { clubId, type -> viewModel.planActivity(clubId, type) }, { showPlanDialog.value = false })
    }
    if (showCompetitionDialog.value) {
        ClubChoiceDialog("报名竞赛", clubs.value, CompetitionLevel.entries,
            { "${it.displayName}（报名费${it.entryFee}万）" },
            { clubId, level -> viewModel.enterCompetition(clubId, level) }, { showCompetitionDialog.value = false })
    }
}

/**
 * Counts an activity as ongoing when it is PLANNING or IN_PROGRESS, the same two statuses for
 * which PlannedActivityCard shows a cancel button. The completed count and total reputation come
 * precomputed from the state.
 */
@Composable
internal fun ActivityOverviewCard(state: ClubActivityState) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("社团活动总览", style = MaterialTheme.typography.titleMedium)
            Text("进行中 ${state.activities.count { it.status == ActivityStatus.PLANNING || it.status == ActivityStatus.IN_PROGRESS }}" +
                "  已完成 ${state.completedCount}  获奖 ${state.awards.size}  累计声望 ${state.totalReputation}")
        }
    }
}

@Composable
private fun ClubList(clubs: List<Club>, onCreate: (ClubType) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("社团", style = MaterialTheme.typography.titleMedium)
            clubs.forEach { Text("${it.type.icon} ${it.name}  成员${it.members}  实力${it.skill}") }
            ClubType.entries.filter { t -> clubs.none { it.type == t } }.forEach {
                PixelButton("创建${it.displayName}（${it.foundingCost}万）", { onCreate(it) }, style = PixelButtonStyle.SECONDARY)
            }
        }
    }
}

@Composable
private fun PlannedActivityCard(activity: PlannedActivity, onCancel: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text("${activity.clubName} · ${activity.type.displayName}")
                Text("${activity.status.displayName}  还需${activity.monthsLeft}个月", style = MaterialTheme.typography.bodySmall)
            }
            if (activity.status == ActivityStatus.PLANNING || activity.status == ActivityStatus.IN_PROGRESS) {
                PixelButton("取消", onCancel, style = PixelButtonStyle.DANGER)
            }
        }
    }
}

/**
 * The when has no else branch, so adding an AwardType stops compilation until it gets a medal.
 * These medal emojis are the same strings EmojiIcons maps to medal drawables.
 */
@Composable
internal fun AwardCard(award: Award) {
    val medal = when (award.type) {
        AwardType.GOLD -> "🥇"
        AwardType.SILVER -> "🥈"
        AwardType.BRONZE -> "🥉"
    }
    Card(Modifier.fillMaxWidth()) {
        PixelIconText("$medal ${award.title}", Modifier.padding(12.dp), 24.dp) {
            Text("$it · ${award.clubName}（${award.year}年${award.month}月，声望+${award.reputationGained}）")
        }
    }
}

@Composable
internal fun ActivityEventRow(event: ActivityEvent) {
    Column {
        Text("${event.year}年${event.month}月 ${event.title}")
        Text(event.description, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
internal fun PlanActivityClubLabel(club: Club) {
    Text(club.name)
}

/**
 * Generic picker shared by both dialogs: one club is chosen in a segmented row and one option in
 * radio rows. options must be non-empty, because options.first() throws on an empty list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> ClubChoiceDialog(
    title: String,
    clubs: List<Club>,
    options: List<T>,
    label: (T) -> String,
    onConfirm: (String, T) -> Unit,
    onDismiss: () -> Unit,
) {
    // Both selections last only while the dialog stays in composition, so reopening it resets them
    // to the first club and the first option.
    val selectedClubIndex = remember { mutableIntStateOf(0) }
    val selected = remember { mutableStateOf(options.first()) }
    // The confirm button passes the selected club's id and the selected option to onConfirm, then
    // calls onDismiss to close the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                // The club row receives the mutable index state itself rather than its current
                // value.
                SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) { PlanActivityClubRow(clubs, selectedClubIndex) }
                options.forEach { option ->
                    Row(
                        Modifier.fillMaxWidth().selectable(option == selected.value) { selected.value = option },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(option == selected.value, null)
                        Text(label(option))
                    }
                }
            }
        },
        confirmButton = {
            TextButton({ onConfirm(clubs[selectedClubIndex.intValue].id, selected.value); onDismiss() }) { Text("确定") }
        },
        dismissButton = { TextButton(onDismiss) { Text("取消") } },
    )
}
