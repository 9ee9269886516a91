/*
 * Renders the parent-relations screen from ParentViewModel's state and message flows. First comes
 * a satisfaction card, then pending complaints, scheduled meetings, recent events and past meeting
 * records, each under its own header. Complaint and meeting rows are built by index, with keys and
 * content types taken from lookups over the same list. Their buttons reach the view model through
 * small action classes that capture the view model and one item. Handling, dismissing or holding
 * therefore changes state there, and the list redraws from the new state.
 */
package com.dalroza.xiaozhang.ui.parent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.R
import com.dalroza.xiaozhang.domain.parent.Complaint
import com.dalroza.xiaozhang.domain.parent.ParentMeeting
import com.dalroza.xiaozhang.domain.parent.ParentState

@Composable
fun ParentScreen(viewModel: ParentViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val message by viewModel.message.collectAsState()
    // The three lists are read once per recomposition, so the item counts, key lookups and row
    // content below all use the same list instance.
    val complaints = state.complaints
    val meetings = state.scheduledMeetings
    val records = state.meetingRecords
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item { SatisfactionCard(state, message) }
        item { Text("待处理投诉 (${complaints.size})", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold) }
        // Keys carry a per-list prefix because meetings and records are both ParentMeeting and may
        // share ids, and keys must be unique across the whole lazy list. For example, meeting 5
        // and record 5 become m5 and r5, and complaint 5 becomes c5. The content-type function is
        // NullContentType, which returns null for any item.
        items(
            complaints.size,
            key = ItemKeyLookup<Complaint>({ "c${it.id}" }, complaints)::invoke,
            contentType = ItemContentTypeLookup<Complaint>(NullContentType()::invoke, complaints)::invoke
        ) { i -> ComplaintItemContent(complaints, viewModel)(this, i) }
        item(content = ParentScreenLambdas.MeetingsHeader)
        items(
            meetings.size,
            key = ItemKeyLookup<ParentMeeting>({ "m${it.id}" }, meetings)::invoke,
            contentType = ItemContentTypeLookup<ParentMeeting>(NullContentType()::invoke, meetings)::invoke
        ) { i -> MeetingItemContent(meetings, viewModel)(this, i) }
        item(content = ParentScreenLambdas.RecentEventsHeader)
        // Event strings are given no key, so these rows are tracked by position.
        items(state.recentEvents) { Text(it, style = MaterialTheme.typography.bodySmall) }
        item(content = ParentScreenLambdas.MeetingRecordsHeader)
        items(
            records.size,
            key = ItemKeyLookup<ParentMeeting>({ "r${it.id}" }, records)::invoke,
            contentType = ItemContentTypeLookup<ParentMeeting>(NullContentType()::invoke, records)::invoke
        ) { i -> MeetingItemContent(records, viewModel)(this, i) }
        item(content = ParentScreenLambdas.BottomSpacer)
    }
}

/**
 * Treats satisfaction as a 0–100 value: the label truncates it (75.9 shows 75) and the bar divides
 * by 100, so 75 fills three quarters. The word-of-mouth level supplies both its label and its
 * color. A non-null message appears last, in the error color.
 */
@Composable
private fun SatisfactionCard(state: ParentState, message: String?) {
    val level = state.wordOfMouth
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_people), null, Modifier.size(48.dp))
            Column(Modifier.padding(start = 12.dp)) {
                Text("家长满意度 ${state.satisfaction.toInt()}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                LinearProgressIndicator(progress = { state.satisfaction / 100f }, modifier = Modifier.fillMaxWidth())
                Text(level.displayName, color = Color(level.color), fontWeight = FontWeight.Bold)
                Text("招生系数 ×%.1f".format(state.enrollmentMultiplier), style = MaterialTheme.typography.bodySmall)
                message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}

/**
 * Severity sets how many ❗ marks follow the parent's name, e.g. severity 3 shows three. It must
 * not be negative, because String.repeat rejects negative counts. The handle button shows the
 * handling cost in 万 with one decimal.
 */
@Composable
internal fun ComplaintCard(complaint: Complaint, onHandle: () -> Unit, onDismiss: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text("${complaint.parentName}  ${"❗".repeat(complaint.severity)}", fontWeight = FontWeight.Bold)
            Text(complaint.content, style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onHandle) { Text("处理 (%.1f万)".format(complaint.handlingCost)) }
                OutlinedButton(onClick = onDismiss) { Text("搁置") }
            }
        }
    }
}

/**
 * A held meeting shows its result text and no button. A meeting not yet held shows its cost and a
 * 召开 button that runs onClick, so the card offers the action only before the meeting is held.
 */
@Composable
internal fun MeetingCard(meeting: ParentMeeting, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(meeting.title, fontWeight = FontWeight.Bold)
                Text(if (meeting.held) meeting.result else "费用 %.1f万".format(meeting.cost), style = MaterialTheme.typography.bodySmall)
            }
            if (!meeting.held) Button(onClick = onClick) { Text("召开") }
        }
    }
}

/**
 * A function object holding the view model and one complaint, usable wherever a () -> Unit is
 * expected, such as ComplaintCard's onHandle. Invoking it passes that complaint to
 * handleComplaint.
 */
class ComplaintHandleAction(private val viewModel: ParentViewModel, private val complaint: Complaint) : () -> Unit {
    override fun invoke() = viewModel.handleComplaint(complaint)
}

/**
 * Same shape as ComplaintHandleAction, but invoking it passes the held complaint to
 * dismissComplaint.
 */
class ComplaintDismissAction(private val viewModel: ParentViewModel, private val complaint: Complaint) : () -> Unit {
    override fun invoke() = viewModel.dismissComplaint(complaint)
}

/**
 * A () -> Unit matching MeetingCard's onClick. Invoking it passes the held meeting to holdMeeting.
 */
class MeetingClickAction(private val viewModel: ParentViewModel, private val meeting: ParentMeeting) : () -> Unit {
    override fun invoke() = viewModel.holdMeeting(meeting)
}
