/*
 * Maps an integer tab index to one screen composable and gives two of the screens a way to change
 * the selection. The screen shown depends only on tab. selectedTab is never read here, only
 * written: the overview's shortcut callbacks and the notification screen store a new index in it.
 * The AnimatedContentScope receiver means the function can only be called inside an
 * AnimatedContent content block. Only the overview screen receives the caller's list scroll state.
 */
package com.dalroza.xiaozhang.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.dalroza.xiaozhang.ui.achievement.AchievementScreen
import com.dalroza.xiaozhang.ui.alumni.AlumniScreen
import com.dalroza.xiaozhang.ui.club.ClubScreen
import com.dalroza.xiaozhang.ui.conference.ConferenceScreen
import com.dalroza.xiaozhang.ui.district.DistrictScreen
import com.dalroza.xiaozhang.ui.event.EventScreen
import com.dalroza.xiaozhang.ui.exam.ExamScreen
import com.dalroza.xiaozhang.ui.facility.FacilityScreen
import com.dalroza.xiaozhang.ui.government.GovernmentScreen
import com.dalroza.xiaozhang.ui.marketing.MarketingScreen
import com.dalroza.xiaozhang.ui.notification.NotificationScreen
import com.dalroza.xiaozhang.ui.overview.OverviewScreen
import com.dalroza.xiaozhang.ui.parent.ParentScreen
import com.dalroza.xiaozhang.ui.policy.PolicyScreen
import com.dalroza.xiaozhang.ui.principal.PrincipalOfficeScreen
import com.dalroza.xiaozhang.ui.ranking.RankingScreen
import com.dalroza.xiaozhang.ui.report.ReportScreen
import com.dalroza.xiaozhang.ui.reputation.ReputationScreen
import com.dalroza.xiaozhang.ui.research.ResearchScreen
import com.dalroza.xiaozhang.ui.scholarship.ScholarshipScreen
import com.dalroza.xiaozhang.ui.seasonal.SeasonalScreen
import com.dalroza.xiaozhang.ui.stock.StockScreen
import com.dalroza.xiaozhang.ui.student.StudentScreen
import com.dalroza.xiaozhang.ui.studentlife.StudentLifeScreen
import com.dalroza.xiaozhang.ui.teacher.TeacherListScreen
import com.dalroza.xiaozhang.ui.teaching.TeachingScreen
import com.dalroza.xiaozhang.ui.timetable.TimetableScreen

// Shows the screen for the selected tab index; indices without a screen show nothing.
@Composable
internal fun AnimatedContentScope.MainScreenTabContent(
    tab: Int,
    selectedTab: MutableState<Int>,
    overviewListState: LazyListState
) {
    // There is no else branch, so indices 9, 19, 22, 24, 25, 26 and 30, negative values and
    // anything above 33 render nothing. A new screen needs a branch here, plus a matching callback
    // index if the overview links to it.
    when (tab) {
        // Each callback stores the number of the branch below that shows the named screen:
        // onNavigateToExam sets 32, which selects ExamScreen. Renumbering a branch means changing
        // its callback too. No callback leads to tabs 1 to 4 or 14. The caller owns the list
        // state, so it stays alive when another branch replaces this one.
        0 -> OverviewScreen(
            onNavigateToRanking = { selectedTab.value = 5 },
            onNavigateToStock = { selectedTab.value = 6 },
            onNavigateToFacility = { selectedTab.value = 7 },
            onNavigateToStudent = { selectedTab.value = 8 },
            onNavigateToAchievement = { selectedTab.value = 10 },
            onNavigateToReport = { selectedTab.value = 11 },
            onNavigateToMarketing = { selectedTab.value = 12 },
            onNavigateToEvent = { selectedTab.value = 13 },
            onNavigateToAlumni = { selectedTab.value = 15 },
            onNavigateToPolicy = { selectedTab.value = 16 },
            onNavigateToClub = { selectedTab.value = 17 },
            onNavigateToSeasonal = { selectedTab.value = 18 },
            onNavigateToReputation = { selectedTab.value = 20 },
            onNavigateToStudentLife = { selectedTab.value = 21 },
            onNavigateToConference = { selectedTab.value = 23 },
            onNavigateToParent = { selectedTab.value = 27 },
            onNavigateToGovernment = { selectedTab.value = 28 },
            onNavigateToScholarship = { selectedTab.value = 29 },
            onNavigateToTimetable = { selectedTab.value = 31 },
            onNavigateToExam = { selectedTab.value = 32 },
            onNavigateToPrincipalOffice = { selectedTab.value = 33 },
            listState = overviewListState
        )
        // These screens get no parameters from here, so only the overview and notification screens
        // are handed a way to set selectedTab.
        1 -> TeachingScreen()
        2 -> TeacherListScreen()
        3 -> ResearchScreen()
        4 -> DistrictScreen()
        5 -> RankingScreen()
        6 -> StockScreen()
        7 -> FacilityScreen()
        8 -> StudentScreen()
        10 -> AchievementScreen()
        11 -> ReportScreen()
        12 -> MarketingScreen()
        13 -> EventScreen()
        // Whatever integer the notification screen passes is stored unchecked. An index with no
        // branch leaves the content empty.
        14 -> NotificationScreen(onNavigateTo = { selectedTab.value = it })
        15 -> AlumniScreen()
        16 -> PolicyScreen()
        17 -> ClubScreen()
        18 -> SeasonalScreen()
        20 -> ReputationScreen()
        21 -> StudentLifeScreen()
        23 -> ConferenceScreen()
        27 -> ParentScreen()
        28 -> GovernmentScreen()
        29 -> ScholarshipScreen()
        31 -> TimetableScreen()
        32 -> ExamScreen()
        33 -> PrincipalOfficeScreen()
    }
}
