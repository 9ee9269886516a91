/*
 * Supplies a CourseRepository by resolving its three providers, the course DAO, the settings store
 * and the school repository, and handing them to AppModule.provideCourseRepository. The factory
 * keeps no instance of its own, so each get() calls the module again.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.dao.CourseDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCourseRepositoryFactory implements Factory<CourseRepository> {
  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public AppModule_ProvideCourseRepositoryFactory(Provider<CourseDao> courseDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider, Provider<SchoolRepository> schoolRepositoryProvider) {
    this.courseDaoProvider = courseDaoProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public CourseRepository get() {
    // Each get() asks all three providers anew; the argument order must match
    // provideCourseRepository's parameters.
    return provideCourseRepository(courseDaoProvider.get(), settingsDataStoreProvider.get(), schoolRepositoryProvider.get());
  }

  public static AppModule_ProvideCourseRepositoryFactory create(Provider<CourseDao> courseDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider, Provider<SchoolRepository> schoolRepositoryProvider) {
    return new AppModule_ProvideCourseRepositoryFactory(courseDaoProvider, settingsDataStoreProvider, schoolRepositoryProvider);
  }

  public static CourseRepository provideCourseRepository(CourseDao courseDao, SettingsDataStore settingsDataStore, SchoolRepository schoolRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, rather
    // than injecting it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCourseRepository(courseDao, settingsDataStore, schoolRepository));
  }
}
