/*
 * Supplies TeacherDao objects to Dagger. get() pulls an AppDatabase from the injected provider and
 * passes it to AppModule.INSTANCE.provideTeacherDao, rejecting a null result. Callers that already
 * hold a database can use the static provideTeacherDao and skip the Provider.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.AppDatabase;
import com.dalroza.xiaozhang.data.local.dao.TeacherDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTeacherDaoFactory implements Factory<TeacherDao> {
  /**
   * Asked on each get(), so no database is requested until a TeacherDao is needed.
   */
  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideTeacherDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TeacherDao get() {
    return provideTeacherDao(databaseProvider.get());
  }

  public static AppModule_ProvideTeacherDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideTeacherDaoFactory(databaseProvider);
  }

  public static TeacherDao provideTeacherDao(AppDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTeacherDao(database));
  }
}
