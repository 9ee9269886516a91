/*
 * Supplies a SchoolDao by taking the AppDatabase from its provider and asking
 * AppModule.INSTANCE.provideSchoolDao for it on every get(). The static provideSchoolDao makes the
 * same call for callers that already hold a database, and checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.SchoolDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchoolDaoFactory implements Factory<SchoolDao> {
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSchoolDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SchoolDao get() {
    return provideSchoolDao(databaseProvider.get());
  }

  public static AppModule_ProvideSchoolDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSchoolDaoFactory(databaseProvider);
  }

  public static SchoolDao provideSchoolDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSchoolDao(database));
  }
}
