/*
 * Builds by hand the singleton objects the app's Hilt graph provides, ending in a GameEngine, so
 * the engine can be created from a test without an activity. Objects are created in dependency
 * order: settings and the database first, then the repositories on their DAOs, then the managers.
 * The fields expose the same instances the engine was given, so a test can act on a repository or
 * manager and observe the engine's side of it.
 */
package com.dalroza.xiaozhang

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalroza.xiaozhang.audio.AudioManager
import com.dalroza.xiaozhang.di.AppModule
import com.dalroza.xiaozhang.domain.achievement.AchievementManager
import com.dalroza.xiaozhang.domain.ad.SpeedBoostManager
import com.dalroza.xiaozhang.domain.alumni.AlumniNetwork
import com.dalroza.xiaozhang.domain.club.ClubManager
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityManager
import com.dalroza.xiaozhang.domain.competitor.CompetitorEngine
import com.dalroza.xiaozhang.domain.conference.AcademicConferenceManager
import com.dalroza.xiaozhang.domain.employment.EmploymentMarket
import com.dalroza.xiaozhang.domain.engine.ClassManager
import com.dalroza.xiaozhang.domain.engine.ConnectionManager
import com.dalroza.xiaozhang.domain.engine.CorruptionManager
import com.dalroza.xiaozhang.domain.engine.CrisisScenarioManager
import com.dalroza.xiaozhang.domain.engine.EventGenerator
import com.dalroza.xiaozhang.domain.engine.FactionManager
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.engine.GameOverDetector
import com.dalroza.xiaozhang.domain.engine.PressureSystemManager
import com.dalroza.xiaozhang.domain.engine.StockEventGenerator
import com.dalroza.xiaozhang.domain.exam.ExamManager
import com.dalroza.xiaozhang.domain.expansion.CampusExpansionManager
import com.dalroza.xiaozhang.domain.finance.FinancialReportManager
import com.dalroza.xiaozhang.domain.government.GovernmentInspectionManager
import com.dalroza.xiaozhang.domain.milestone.MilestoneManager
import com.dalroza.xiaozhang.domain.notification.NotificationManager
import com.dalroza.xiaozhang.domain.parent.ParentSatisfactionManager
import com.dalroza.xiaozhang.domain.policy.SchoolPolicyManager
import com.dalroza.xiaozhang.domain.reputation.ReputationManager
import com.dalroza.xiaozhang.domain.scholarship.ScholarshipManager
import com.dalroza.xiaozhang.domain.seasonal.SeasonalActivityManager
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeManager
import com.dalroza.xiaozhang.domain.suggestion.SuggestionBoxManager
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevelopmentManager
import com.dalroza.xiaozhang.domain.teaching.TeachingManager
import com.dalroza.xiaozhang.domain.timetable.TimetableManager

/** The singleton graph built the way DaggerSchoolTycoonApplication_HiltComponents_SingletonC builds it. */
class TestGraph(val context: Context = ApplicationProvider.getApplicationContext()) {
    /**
     * Defaults to the application context from ApplicationProvider.
     */
    val settings = AppModule.provideSettingsDataStore(context)
    val db = AppModule.provideDatabase(context)
    /**
     * schools is built before courses and stocks because both take it as a dependency.
     */
    val schools = AppModule.provideSchoolRepository(AppModule.provideSchoolDao(db), settings)
    val teachers = AppModule.provideTeacherRepository(AppModule.provideTeacherDao(db), settings)
    val courses = AppModule.provideCourseRepository(AppModule.provideCourseDao(db), settings, schools)
    val research = AppModule.provideResearchRepository(AppModule.provideTeachingMethodDao(db), settings)
    val stocks = AppModule.provideStockRepository(AppModule.provideStockDao(db), settings, schools)
    val students = AppModule.provideStudentRepository(AppModule.provideStudentDao(db), settings)
    /**
     * saveManager, audio and speedBoost are built here but not passed to GameEngine below.
     */
    val saveManager = AppModule.provideSaveManager(context, db)
    val audio = AudioManager(context, settings)
    val speedBoost = SpeedBoostManager(context)
    val achievements = AchievementManager()
    val milestones = MilestoneManager(students)
    val gameOverDetector = GameOverDetector(schools, teachers, students)
    /**
     * One ClubManager instance goes to both the engine and ClubActivityManager, so both hold the
     * same object.
     */
    val clubManager = ClubManager()
    val teacherDevelopment = TeacherDevelopmentManager()
    val parents = ParentSatisfactionManager()
    /**
     * Arguments are positional, so their order has to match the GameEngine constructor. Managers
     * created inline here are not kept as fields.
     */
    val engine = GameEngine(
        schools, teachers, courses, research, stocks, students, EventGenerator(), StockEventGenerator(), settings,
        achievements, milestones, CompetitorEngine(), gameOverDetector, NotificationManager(), AlumniNetwork(),
        SchoolPolicyManager(), clubManager, SeasonalActivityManager(), EmploymentMarket(), ReputationManager(),
        StudentLifeManager(), CampusExpansionManager(), AcademicConferenceManager(), ClubActivityManager(clubManager),
        teacherDevelopment, FinancialReportManager(), parents, GovernmentInspectionManager(), ScholarshipManager(),
        CorruptionManager(), ConnectionManager(), FactionManager(), ClassManager(), TimetableManager(), ExamManager(),
        TeachingManager(), PressureSystemManager(), CrisisScenarioManager(), SuggestionBoxManager()
    )

    /** Stops the clock. The database stays open: work that a test started may still be running on Room's threads. */
    fun close() {
        engine.stop()
    }
}
