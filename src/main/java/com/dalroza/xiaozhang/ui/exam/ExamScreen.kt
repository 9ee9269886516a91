/*
 * Lists the yearly exam schedule and every recorded exam as cards. Tapping a card toggles it as
 * the selected exam in the view model, and only the selected card expands to show per-class
 * averages. Class names come from the current class list, so averages for classes no longer in
 * that list fall back to a graduated-class label.
 */
package com.dalroza.xiaozhang.ui.exam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.domain.exam.ExamType

@Composable
fun ExamScreen(viewModel: ExamViewModel = hiltViewModel()) {
    val exams by viewModel.exams.collectAsState()
    val classes by viewModel.classes.collectAsState()
    val selectedId by viewModel.selectedExamId.collectAsState()
    // Rebuilt on each recomposition as a map from class id to name, used for the lookups below.
    val classNames = classes.associate { it.id to it.name }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            Text("考试安排", style = MaterialTheme.typography.titleMedium)
            // Months are sorted only for display: months 7 and 1 show as 每年1、7月.
            ExamType.entries.forEach { Text("${it.displayName}：每年${it.months.sorted().joinToString("、")}月") }
        }
        // With no records a placeholder item is added, and the items call below then adds nothing.
        if (exams.records.isEmpty()) item { Text("还没有考试记录") }
        items(exams.records, key = { it.id }) { record ->
            Card(Modifier.fillMaxWidth().clickable { viewModel.selectExam(record.id) }) {
                Column(Modifier.padding(12.dp)) {
                    Text("${record.year}年${record.month}月 ${record.type.displayName}（${record.difficulty.displayName}）", fontWeight = FontWeight.Bold)
                    // passRate is a fraction, so 0.85 shows as 及格率85%; %% writes a literal percent
                    // sign.
                    Text(
                        "参考${record.participantCount}人 · 平均%.1f · 最高%.1f · 及格率%.0f%%"
                            .format(record.averageScore, record.highestScore, record.passRate * 100)
                    )
                    if (record.id == selectedId) {
                        // Classes are listed from the highest average to the lowest.
                        record.classAverages.entries.sortedByDescending { it.value }.forEach { (classId, average) ->
                            Text("${classNames[classId] ?: "已毕业班级"}：平均%.1f".format(average), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
