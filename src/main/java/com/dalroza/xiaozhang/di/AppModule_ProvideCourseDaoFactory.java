/*
 * Supplies a CourseDao on each get() by taking the AppDatabase from its provider and passing it to
 * AppModule.provideCourseDao. The static provideCourseDao also serves callers without a factory
 * instance, and checkNotNullFromProvides throws if the module returns null.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.CourseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCourseDaoFactory implements Factory<CourseDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideCourseDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CourseDao get() {
    return provideCourseDao(databaseProvider.get());
  }

  public static AppModule_ProvideCourseDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideCourseDaoFactory(databaseProvider);
  }

  public static CourseDao provideCourseDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCourseDao(database));
  }
}
