/*
 * Supplies TeachingMethodDao objects the same way the teacher DAO factory does. get() requests the
 * AppDatabase from its provider and forwards it to AppModule.INSTANCE.provideTeachingMethodDao.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTeachingMethodDaoFactory implements Factory<TeachingMethodDao> {
  /**
   * Queried on every get(), and no DAO is cached in this class.
   */
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideTeachingMethodDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TeachingMethodDao get() {
    return provideTeachingMethodDao(databaseProvider.get());
  }

  public static AppModule_ProvideTeachingMethodDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideTeachingMethodDaoFactory(databaseProvider);
  }

  public static TeachingMethodDao provideTeachingMethodDao(AppDatabase database) {
    // Throws NullPointerException if the module returns null, so an injected TeachingMethodDao is
    // never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTeachingMethodDao(database));
  }
}
