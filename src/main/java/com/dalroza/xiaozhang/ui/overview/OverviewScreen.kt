/*
 * Lays out the school overview as one scrolling list. It starts with the school name, the in-game
 * date and the cash and student cards. Next come the course/teacher row and the teacher team,
 * course quality and growth sections, and last a wrapping set of buttons that open each management
 * screen. Stats arrive from OverviewViewModel as a single State that is handed whole to each
 * section class; each section reads its fields during composition, so every section updates when
 * the stats change. The shared card helpers those sections call also live here: MetricCard,
 * SectionHeader and three detail cards built on InfoCard.
 */
package com.dalroza.xiaozhang.ui.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.School
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalroza.xiaozhang.ui.theme.AccentGreen

/**
 * The opt-in is for FlowRow, which the layout API marks experimental. The list state comes from
 * the caller, so the caller owns and keeps the scroll position.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OverviewScreen(
    onNavigateToRanking: () -> Unit,
    onNavigateToStock: () -> Unit,
    onNavigateToFacility: () -> Unit,
    onNavigateToStudent: () -> Unit,
    onNavigateToAchievement: () -> Unit,
    onNavigateToReport: () -> Unit,
    onNavigateToMarketing: () -> Unit,
    onNavigateToEvent: () -> Unit,
    onNavigateToAlumni: () -> Unit,
    onNavigateToPolicy: () -> Unit,
    onNavigateToClub: () -> Unit,
    onNavigateToSeasonal: () -> Unit,
    onNavigateToReputation: () -> Unit,
    onNavigateToStudentLife: () -> Unit,
    onNavigateToConference: () -> Unit,
    onNavigateToParent: () -> Unit,
    onNavigateToGovernment: () -> Unit,
    onNavigateToScholarship: () -> Unit,
    onNavigateToTimetable: () -> Unit,
    onNavigateToExam: () -> Unit,
    onNavigateToPrincipalOffice: () -> Unit,
    listState: LazyListState,
    viewModel: OverviewViewModel = hiltViewModel()
) {
    // Kept as a State rather than unwrapped with by, so the same object can be passed to the
    // section classes below and read inside them.
    val stats = viewModel.stats.collectAsState()
    // Label-to-callback pairs. List order is the on-screen button order, so a destination inserted
    // here places its button at that position.
    val links = listOf(
        "排行榜" to onNavigateToRanking, "股票" to onNavigateToStock, "设施" to onNavigateToFacility,
        "学生" to onNavigateToStudent, "成就" to onNavigateToAchievement, "财务报表" to onNavigateToReport,
        "市场营销" to onNavigateToMarketing, "随机事件" to onNavigateToEvent, "校友" to onNavigateToAlumni,
        "学校政策" to onNavigateToPolicy, "社团" to onNavigateToClub, "季节活动" to onNavigateToSeasonal,
        "声誉" to onNavigateToReputation, "学生生活" to onNavigateToStudentLife, "学术会议" to onNavigateToConference,
        "家长" to onNavigateToParent, "政府督导" to onNavigateToGovernment, "奖学金" to onNavigateToScholarship,
        "课程表" to onNavigateToTimetable, "考试" to onNavigateToExam, "校长办公室" to onNavigateToPrincipalOffice
    )
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Text(stats.value.schoolName, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // Shows the game's year and month, e.g. year 3, month 9 reads "3年9月".
            Text("${stats.value.year}年${stats.value.month}月", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Cash is shown in units of 万 with one decimal, e.g. 12.34 becomes "12.3 万".
                MetricCard(Modifier.weight(1f), Icons.Default.AccountBalanceWallet, "现金", "%.1f 万".format(stats.value.cash), AccentGreen)
                MetricCard(Modifier.weight(1f), Icons.Default.School, "在校学生", "${stats.value.studentCount} 人", MaterialTheme.colorScheme.tertiary)
            }
        }
        // Each section is built with the shared stats State and then invoked with this item's
        // scope. A new instance is made whenever the item recomposes, and it holds only the State.
        item { CourseAndTeacherMetricsRow(stats)(this) }
        item { TeacherTeamSection(stats)(this) }
        item { CourseQualitySection(stats)(this) }
        item { GrowthSection(stats)(this) }
        item {
            SectionHeader("功能导航", "前往各项管理")
            Spacer(Modifier.height(8.dp))
            // FlowRow moves buttons onto a new line when the current one is full, so the 21 links
            // wrap instead of running off the side.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                links.forEach { (label, onClick) -> OutlinedButton(onClick = onClick) { Text(label) } }
            }
        }
    }
}

/**
 * The icon and the value share the given color, while the title keeps the default text color. The
 * icon has no content description, so accessibility services announce only the texts.
 */
@Composable
internal fun MetricCard(modifier: Modifier, icon: ImageVector, title: String, value: String, color: Color) {
    Card(modifier) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = color)
            Spacer(Modifier.width(8.dp))
            Column {
                Text(title, style = MaterialTheme.typography.bodySmall)
                Text(value, fontWeight = FontWeight.Bold, color = color)
            }
        }
    }
}

@Composable
internal fun SectionHeader(title: String, subtitle: String) {
    Column {
        Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * Private base for the three detail cards: each string becomes one Text line, stacked 4dp apart in
 * a full-width card.
 */
@Composable
private fun InfoCard(vararg lines: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            lines.forEach { Text(it) }
        }
    }
}

/**
 * Skill gets one decimal while fatigue and loyalty get none. For example, skill 72.46, fatigue
 * 33.6 and loyalty 80.2 read 72.5, 34 and 80. The grade counts share one line in S, A, B, C order.
 */
@Composable
internal fun TeacherTeamCard(
    teacherCount: Int, avgSkill: Float, sCount: Int, aCount: Int, bCount: Int, cCount: Int,
    avgFatigue: Float, avgLoyalty: Float
) = InfoCard(
    "教师人数：$teacherCount　平均教学能力：%.1f".format(avgSkill),
    "S级 $sCount　A级 $aCount　B级 $bCount　C级 $cCount",
    "平均疲劳：%.0f　平均忠诚：%.0f".format(avgFatigue, avgLoyalty)
)

/**
 * Revenue is shown in 万 with one decimal, beside the released and preparing course counts and the
 * one-decimal quality figures.
 */
@Composable
internal fun CourseQualityCard(activeCourses: Int, preparingCount: Int, avgQuality: Float, topQuality: Float, totalRevenue: Double) =
    InfoCard(
        "开课中 $activeCourses 门　筹备中 $preparingCount 门",
        "平均质量：%.1f　最高质量：%.1f".format(avgQuality, topQuality),
        "课程总收入：%.1f 万".format(totalRevenue)
    )

/**
 * Research reads as unlocked over total, e.g. 3 of 10 methods shows "3/10". Reputation is printed
 * as a whole number.
 */
@Composable
internal fun GrowthCard(reputation: Long, starRating: Float, campusLevel: Int, researchUnlocked: Int, totalResearch: Int) =
    InfoCard(
        "声誉：$reputation　星级：%.1f".format(starRating),
        "校园等级：$campusLevel",
        "教学研究：$researchUnlocked/$totalResearch"
    )
