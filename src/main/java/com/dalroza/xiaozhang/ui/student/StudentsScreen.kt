/*
 * Builds the students screen from StudentViewModel's combined state. With no class selected it
 * shows the classes, the assignment-strategy and class-creation controls, and newcomers with no
 * class. With a class selected it shows a top bar with a back button, head-teacher chips and that
 * class's students. View-model messages appear as snackbars and are then cleared. The strategy,
 * grade and tier choices live only in composition, and helper objects supply the key, content type
 * and content for each class row.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.exam.SerializableScore
import com.dalroza.xiaozhang.domain.model.ClassStrategy
import com.dalroza.xiaozhang.domain.model.ClassTier
import com.dalroza.xiaozhang.domain.model.HealthStatus
import com.dalroza.xiaozhang.domain.model.SchoolClass
import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.domain.model.StudentTrait
import com.dalroza.xiaozhang.domain.model.TraitCategory
import com.dalroza.xiaozhang.ui.theme.AccentGreen
import com.dalroza.xiaozhang.ui.theme.AccentOrange
import com.dalroza.xiaozhang.ui.theme.AccentRed

/**
 * UI tests find the empty-list icon and the inline add button by these tags through testTag.
 */
internal object TestTags {
    const val STUDENT_LIST_EMPTY_ICON = "student_list_empty_icon"
    const val INLINE_EMPTY_CTA = "inline_empty_cta"
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StudentScreen(viewModel: StudentViewModel = hiltViewModel()) {
    // The State itself is kept rather than delegated because it is passed whole to
    // ClassManageItemContent for the class rows.
    val uiState = viewModel.uiState.collectAsState()
    val message by viewModel.message.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    var strategy by remember { mutableStateOf(ClassStrategy.BALANCED) }
    var grade by remember { mutableStateOf(Student.GRADE_LEVELS.first()) }
    var tier by remember { mutableStateOf(ClassTier.NORMAL) }
    // The effect is keyed on the message, so each new text restarts it. The view model is cleared
    // only after the snackbar goes away, because showSnackbar suspends until then, and a repeated
    // text still shows because the value passes through null in between.
    LaunchedEffect(message) {
        message?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessage() }
    }
    val state = uiState.value
    // A selected id that matches no class gives null, and the screen falls back to the overview.
    val selected = state.classes.find { it.id == state.selectedClassId }
    // With nothing selected, this filter compares classId with null and yields an empty list. The
    // list is used only in the top bar and the selected-class branch.
    val students = state.students.filter { it.classId == selected?.id }
    Scaffold(
        topBar = {
            if (selected != null) Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { viewModel.selectClass(null) }, content = StudentScreenLambdas.backIcon)
                Text("${selected.name} · ${selected.tier.displayName} · ${students.size}人", style = MaterialTheme.typography.titleMedium)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            remember(selected?.id) { LazyListState() },
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (selected != null) {
                item {
                    Text("班主任：${selected.headTeacherId?.let { state.teacherNames[it] } ?: "未设置"}")
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        state.teacherNames.forEach { (id, name) ->
                            val isHead = selected.headTeacherId == id
                            // Tapping the current head teacher's chip passes null, which unsets
                            // the head teacher. Any other chip assigns that teacher, and the view
                            // model reports a conflict if the teacher already heads another class.
                            FilterChip(isHead, { viewModel.setHeadTeacher(selected.id, if (isHead) null else id) }, { Text(name) })
                        }
                    }
                }
                // An empty class offers a button that reruns assignment for all current students
                // with the chosen strategy; it does not add students to this class alone.
                if (students.isEmpty()) item {
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        StudentScreenLambdas.emptyListIcon()
                        TextButton(onClick = { viewModel.assignClasses(strategy) }) { StudentScreenLambdas.addStudentLabel() }
                    }
                }
                items(students, key = { it.studentId }) { StudentCard(it, viewModel.latestScore(it.studentId)) }
            } else {
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        StudentScreenLambdas.studentIcon()
                        Text("在校学生${state.students.size}人 · ${state.classes.size}个班", style = MaterialTheme.typography.titleMedium)
                    }
                }
                // Class rows are built by index. The key comes from each class id, and the content
                // type comes from ClassManageNullContentType, which returns null for every item.
                items(
                    state.classes.size,
                    ClassManageItemKey({ it.id }, state.classes),
                    ClassManageItemContentType(ClassManageNullContentType(), state.classes)
                ) { ClassManageItemContent(state.classes, viewModel, uiState)(this, it) }
                item(content = StudentScreenLambdas.addStudentItem)
                item {
                    ClassStrategy.entries.forEach {
                        FilterChip(it == strategy, { strategy = it }, { Text("${it.displayName}：${it.description}") })
                    }
                    Button(onClick = { viewModel.assignClasses(strategy) }) { Text("按${strategy.displayName}重新分班") }
                    Row { Student.GRADE_LEVELS.forEach { FilterChip(it == grade, { grade = it }, { Text(it) }) } }
                    Row(Modifier.horizontalScroll(rememberScrollState())) {
                        ClassTier.entries.forEach { FilterChip(it == tier, { tier = it }, { Text("${it.displayName} ${it.setupCost}万") }) }
                    }
                    Button(onClick = { viewModel.createClass(grade, tier) }) { Text("开设${grade}${tier.displayName}") }
                }
                // Students with an empty classId count as not yet placed. They get their own
                // header only when there is at least one.
                val newcomers = state.students.filter { it.classId.isEmpty() }
                if (newcomers.isNotEmpty()) item(content = StudentScreenLambdas.newcomersHeader)
                items(newcomers, key = { it.studentId }) { StudentCard(it, viewModel.latestScore(it.studentId)) }
            }
        }
    }
}

/**
 * Returns a click handler that selects the given class, which switches the screen to that class's
 * detail view.
 */
internal fun classCardAction(viewModel: StudentViewModel, schoolClass: SchoolClass): () -> Unit =
    { viewModel.selectClass(schoolClass.id) }

@Composable
internal fun ClassCard(schoolClass: SchoolClass, teacherName: String?, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text("${schoolClass.name} · ${schoolClass.tier.displayName}", fontWeight = FontWeight.Bold)
            // A null teacher name, for example a head teacher with no profile entry, shows the
            // "not set" text.
            Text("班主任：${teacherName ?: "未设置"} · 满员${schoolClass.tier.maxSize}人", style = MaterialTheme.typography.bodySmall)
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StudentCard(student: Student, score: SerializableScore?) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${student.realName} · ${student.gradeLevel}", fontWeight = FontWeight.Bold)
                // The health label appears only for students who are not HEALTHY, and the trailing
                // () invokes the StudentHealthLabel instance.
                if (student.healthStatus != HealthStatus.HEALTHY) StudentHealthLabel(student)()
            }
            // %.0f rounds each attribute to a whole number, so 72.6 shows as 73.
            Text(
                "德%.0f 智%.0f 体%.0f 美%.0f 劳%.0f · 满意度%.0f".format(
                    student.moral, student.intelligence, student.physical, student.art, student.labor, student.satisfaction
                ),
                style = MaterialTheme.typography.bodySmall
            )
            // The line appears only when a latest score exists. The score keeps one decimal, so
            // 88.26 shows as 88.3.
            score?.let { Text("最近考试%.1f分 · 全校第${it.rank}名".format(it.score), style = MaterialTheme.typography.bodySmall) }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // StudentCardTraits is built for this student and invoked inside the FlowRow's
                // scope.
                with(StudentCardTraits(student)) { invoke() }
            }
        }
    }
}

@Composable
internal fun TraitChip(trait: StudentTrait) {
    // The when is an exhaustive expression over TraitCategory, so a new category has to be handled
    // here before the code compiles.
    val color = when (trait.category) {
        TraitCategory.POSITIVE -> AccentGreen
        TraitCategory.NEUTRAL -> AccentOrange
        TraitCategory.NEGATIVE -> AccentRed
    }
    Text(
        trait.displayName,
        Modifier.background(color.copy(alpha = 0.2f), RoundedCornerShape(8.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        style = MaterialTheme.typography.labelSmall
    )
}
