/*
 * Supplies a StudentDao by fetching an AppDatabase from its provider on every get() and passing it
 * to AppModule.INSTANCE.provideStudentDao. The static provideStudentDao makes the same call for
 * code that already holds a database, and checkNotNullFromProvides turns a null DAO into an
 * exception rather than an injected null.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.StudentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStudentDaoFactory implements Factory<StudentDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideStudentDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StudentDao get() {
    return provideStudentDao(databaseProvider.get());
  }

  public static AppModule_ProvideStudentDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideStudentDaoFactory(databaseProvider);
  }

  public static StudentDao provideStudentDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStudentDao(database));
  }
}
