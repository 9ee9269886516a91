/*
 * Shows the chosen class's weekly timetable as a grid, with one row per period and one column per
 * day, and lets each cell be edited in a dialog. Classes, timetables, teacher profiles, the
 * selected class id and a one-shot message come from TimetableViewModel as StateFlows collected
 * into Compose state. A tap on a cell stores its day and period in local state, which opens
 * EditPeriodDialog. Confirming sends the choice back through viewModel.setPeriod, and a rejected
 * change returns as a message shown in a snackbar.
 */
package com.dalroza.xiaozhang.ui.timetable

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.model.Subject
import com.dalroza.xiaozhang.domain.timetable.SerializablePeriod
import com.dalroza.xiaozhang.domain.timetable.TimetableManager

/**
 * Column headers, paired with table.days by position only.
 */
private val DAY_NAMES = listOf("周一", "周二", "周三", "周四", "周五")

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TimetableScreen(viewModel: TimetableViewModel = hiltViewModel()) {
    val classes by viewModel.classes.collectAsState()
    val timetables by viewModel.timetables.collectAsState()
    val teachers by viewModel.teachers.collectAsState()
    val selectedId by viewModel.selectedClassId.collectAsState()
    val message by viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Day and period index of the cell being edited; null keeps the dialog closed.
    var editing by remember { mutableStateOf<Pair<Int, Int>?>(null) }
    // Keyed on the message, so each new non-null value shows a snackbar. Clearing it after
    // showSnackbar returns lets the same text show again later, because a StateFlow does not
    // re-emit a value equal to its current one.
    LaunchedEffect(message) {
        message?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessage() }
    }
    // Null when no class is selected yet or the selected id matches no class; that hides both the
    // button and the grid.
    val selected = classes.find { it.id == selectedId }
    // Null until a timetable has been generated for the class, which hides the grid.
    val table = selected?.let { timetables[it.id] }
    // Maps teacher id to name for the cells and the dialog; with duplicate ids the last profile
    // wins.
    val teacherNames = teachers.associate { it.teacherId to it.teacherName }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (classes.isEmpty()) Text("还没有班级，请先在学生页开设班级")
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                classes.forEach { c ->
                    FilterChip(selected = c.id == selectedId, onClick = { viewModel.selectClass(c.id) }, label = { Text(c.name) })
                }
            }
            if (selected != null) {
                // The same generate call serves first scheduling and rescheduling; only the label
                // depends on whether a table exists.
                Button(onClick = { viewModel.generate(selected) }) { Text(if (table == null) "自动排课" else "重新排课") }
            }
            // Rows are periods and columns are days, so each day's periods list must hold at least
            // TimetableManager.PERIODS entries.
            if (table != null) {
                Row {
                    Cell("")
                    DAY_NAMES.forEach { Cell(it) }
                }
                (0 until TimetableManager.PERIODS).forEach { p ->
                    Row {
                        Cell("${p + 1}")
                        table.days.forEach { day ->
                            val period = day.periods[p]
                            // The second line is the teacher's name, left out when the period has
                            // no teacher or the id is missing from teacherNames.
                            Cell(period.subject.displayName, period.teacherId?.let { teacherNames[it] }) {
                                editing = day.dayOfWeek to p
                            }
                        }
                    }
                }
            }
        }
    }
    // Copied into a local val so it can be smart-cast after the null check, which a delegated var
    // does not allow.
    val edit = editing
    // The dialog reads table.days at the stored dayOfWeek value, so that value serves as the index
    // into days.
    if (table != null && edit != null) {
        // onDismiss clears editing. Confirm writes through the view model with the stored indexes,
        // and a conflict comes back through the message flow, not here.
        EditPeriodDialog(table.days[edit.first].periods[edit.second], teacherNames, { editing = null }) { subject, teacherId ->
            viewModel.setPeriod(table.classId, edit.first, edit.second, subject, teacherId)
        }
    }
}

/**
 * weight(1f) gives every cell in a row an equal share of its width. The outer padding sits outside
 * the border, the click area inside it, and the inner padding around the text. Header and label
 * cells pass no onClick, so they are not clickable.
 */
@Composable
private fun RowScope.Cell(text: String, teacher: String? = null, onClick: (() -> Unit)? = null) {
    Column(
        Modifier.weight(1f).padding(1.dp).border(1.dp, Color.LightGray).let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text, textAlign = TextAlign.Center)
        if (teacher != null) Text(teacher, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Edits a draft copy of one period: subject and teacher start from the period and change only
 * locally. Confirm hands the draft to onConfirm and then closes; cancel or an outside tap closes
 * without calling it. The draft has no remember keys, so it starts fresh only because the dialog
 * leaves composition when editing is cleared.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EditPeriodDialog(
    period: SerializablePeriod,
    teacherNames: Map<Long, String>,
    onDismiss: () -> Unit,
    onConfirm: (Subject, Long?) -> Unit
) {
    var subject by remember { mutableStateOf(period.subject) }
    var teacherId by remember { mutableStateOf(period.teacherId) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(subject, teacherId); onDismiss() }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("调整课程") },
        text = {
            Column {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Subject.entries.forEach {
                        FilterChip(selected = it == subject, onClick = { subject = it }, label = { Text(it.displayName) })
                    }
                }
                Text("任课教师")
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    FilterChip(selected = teacherId == null, onClick = { teacherId = null }, label = { Text("未安排") })
                    // Every known teacher is offered here; a clash with another class is detected
                    // only after confirming.
                    teacherNames.forEach { (id, name) ->
                        FilterChip(selected = id == teacherId, onClick = { teacherId = id }, label = { Text(name) })
                    }
                }
            }
        }
    )
}
