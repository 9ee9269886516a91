/*
 * Gives each test its own in-memory AppDatabase, opened before the test and closed after it.
 * Repositories are built lazily on that database through AppModule, so subclasses can use them
 * without wiring. Config runs the tests with a plain Application in place of the app's own.
 */
package com.dalroza.xiaozhang.data

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dalroza.xiaozhang.data.local.AppDatabase
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.di.AppModule
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A fresh in-memory AppDatabase and the repositories AppModule builds on it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
abstract class DbTest {
    protected val context: Context = ApplicationProvider.getApplicationContext()
    protected lateinit var db: AppDatabase
    private val settings by lazy { SettingsDataStore(context) }
    protected val schools by lazy { AppModule.provideSchoolRepository(db.schoolDao(), settings) }
    protected val teachers by lazy { AppModule.provideTeacherRepository(db.teacherDao(), settings) }
    protected val students by lazy { AppModule.provideStudentRepository(db.studentDao(), settings) }
    protected val courses by lazy { AppModule.provideCourseRepository(db.courseDao(), settings, schools) }
    protected val research by lazy { AppModule.provideResearchRepository(db.teachingMethodDao(), settings) }
    protected val stocks by lazy { AppModule.provideStockRepository(db.stockDao(), settings, schools) }

    @Before
    fun openDb() {
        // allowMainThreadQueries lets DAO calls run on the test thread under runBlocking.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    }

    @After
    fun closeDb() = db.close()
}
