/*
 * Builds a TeacherRepository from a TeacherDao and a SettingsDataStore. get() fetches each from
 * its own Provider and hands both to AppModule.INSTANCE.provideTeacherRepository. The static
 * method does the same work for callers that already hold concrete instances, and it also rejects
 * a null result.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.dao.TeacherDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTeacherRepositoryFactory implements Factory<TeacherRepository> {
  private final Provider<TeacherDao> teacherDaoProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  public AppModule_ProvideTeacherRepositoryFactory(Provider<TeacherDao> teacherDaoProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider) {
    this.teacherDaoProvider = teacherDaoProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public TeacherRepository get() {
    // Both providers are queried on every call, and this class caches neither. Whether they return
    // fresh or shared objects depends on how they are bound.
    return provideTeacherRepository(teacherDaoProvider.get(), settingsDataStoreProvider.get());
  }

  public static AppModule_ProvideTeacherRepositoryFactory create(
      Provider<TeacherDao> teacherDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    return new AppModule_ProvideTeacherRepositoryFactory(teacherDaoProvider, settingsDataStoreProvider);
  }

  public static TeacherRepository provideTeacherRepository(TeacherDao teacherDao,
      SettingsDataStore settingsDataStore) {
    // A null from the module method raises NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTeacherRepository(teacherDao, settingsDataStore));
  }
}
