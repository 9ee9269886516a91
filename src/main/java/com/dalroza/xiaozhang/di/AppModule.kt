/*
 * Tells Hilt how to build the app-wide data layer: one Room database and one SettingsDataStore,
 * DAOs taken from that database, and one instance of each repository and of SaveManager. Singleton
 * providers are built once for the app's lifetime, so in-memory state a repository keeps, such as
 * StockRepositoryImpl's active events, lasts until the process ends. SchoolRepository is injected
 * into the course and stock repositories as well, so all three share one instance.
 */
package com.dalroza.xiaozhang.di

import android.content.Context
import androidx.room.Room
import com.dalroza.xiaozhang.data.local.AppDatabase
import com.dalroza.xiaozhang.data.local.dao.CourseDao
import com.dalroza.xiaozhang.data.local.dao.SchoolDao
import com.dalroza.xiaozhang.data.local.dao.StockDao
import com.dalroza.xiaozhang.data.local.dao.StudentDao
import com.dalroza.xiaozhang.data.local.dao.TeacherDao
import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.data.repository.CourseRepositoryImpl
import com.dalroza.xiaozhang.data.repository.ResearchRepositoryImpl
import com.dalroza.xiaozhang.data.repository.SchoolRepositoryImpl
import com.dalroza.xiaozhang.data.repository.StockRepositoryImpl
import com.dalroza.xiaozhang.data.repository.StudentRepositoryImpl
import com.dalroza.xiaozhang.data.repository.TeacherRepositoryImpl
import com.dalroza.xiaozhang.data.save.SaveManager
import com.dalroza.xiaozhang.domain.repository.CourseRepository
import com.dalroza.xiaozhang.domain.repository.ResearchRepository
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StockRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The application context outlives any screen, so the singleton holds no activity.
     */
    @Provides
    @Singleton
    fun provideSettingsDataStore(@ApplicationContext context: Context): SettingsDataStore =
        SettingsDataStore(context)

    /**
     * Only one database is built, so the DAOs, repositories and SaveManager all work on the same
     * AppDatabase.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME).build()

    /**
     * The DAO providers have no scope: each injection calls the getter again on the single
     * database.
     */
    @Provides
    fun provideSchoolDao(database: AppDatabase): SchoolDao = database.schoolDao()

    @Provides
    fun provideTeacherDao(database: AppDatabase): TeacherDao = database.teacherDao()

    @Provides
    fun provideCourseDao(database: AppDatabase): CourseDao = database.courseDao()

    @Provides
    fun provideTeachingMethodDao(database: AppDatabase): TeachingMethodDao = database.teachingMethodDao()

    @Provides
    fun provideStockDao(database: AppDatabase): StockDao = database.stockDao()

    @Provides
    fun provideStudentDao(database: AppDatabase): StudentDao = database.studentDao()

    /**
     * This single SchoolRepository is also what the course and stock repositories receive, so they
     * follow the same current school.
     */
    @Provides
    @Singleton
    fun provideSchoolRepository(schoolDao: SchoolDao, settingsDataStore: SettingsDataStore): SchoolRepository =
        SchoolRepositoryImpl(schoolDao, settingsDataStore)

    @Provides
    @Singleton
    fun provideTeacherRepository(teacherDao: TeacherDao, settingsDataStore: SettingsDataStore): TeacherRepository =
        TeacherRepositoryImpl(teacherDao, settingsDataStore)

    @Provides
    @Singleton
    fun provideCourseRepository(
        courseDao: CourseDao,
        settingsDataStore: SettingsDataStore,
        schoolRepository: SchoolRepository
    ): CourseRepository = CourseRepositoryImpl(courseDao, settingsDataStore, schoolRepository)

    /**
     * Research takes the teaching-method DAO and no SchoolRepository.
     */
    @Provides
    @Singleton
    fun provideResearchRepository(
        teachingMethodDao: TeachingMethodDao,
        settingsDataStore: SettingsDataStore
    ): ResearchRepository = ResearchRepositoryImpl(teachingMethodDao, settingsDataStore)

    /**
     * StockRepositoryImpl's school id flow comes from the SchoolRepository passed here.
     */
    @Provides
    @Singleton
    fun provideStockRepository(
        stockDao: StockDao,
        settingsDataStore: SettingsDataStore,
        schoolRepository: SchoolRepository
    ): StockRepository = StockRepositoryImpl(stockDao, settingsDataStore, schoolRepository)

    @Provides
    @Singleton
    fun provideStudentRepository(studentDao: StudentDao, settingsDataStore: SettingsDataStore): StudentRepository =
        StudentRepositoryImpl(studentDao, settingsDataStore)

    /**
     * Gets the same AppDatabase as the DAOs, so a load rewrites the rows they read.
     */
    @Provides
    @Singleton
    fun provideSaveManager(@ApplicationContext context: Context, database: AppDatabase): SaveManager =
        SaveManager(context, database)
}
