/*
 * Supplies a StudentRepository that AppModule.INSTANCE.provideStudentRepository builds from a
 * StudentDao and a SettingsDataStore. The factory keeps only the two providers. get() resolves the
 * DAO and then the settings store and hands both to the static provideStudentRepository, which
 * throws if the module returns null.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.dao.StudentDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStudentRepositoryFactory implements Factory<StudentRepository> {
  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  public AppModule_ProvideStudentRepositoryFactory(Provider<StudentDao> studentDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    this.studentDaoProvider = studentDaoProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public StudentRepository get() {
    // Nothing is cached here, so each call reaches the module again, and single-instance behaviour
    // depends on the provider that wraps this factory.
    return provideStudentRepository(studentDaoProvider.get(), settingsDataStoreProvider.get());
  }

  public static AppModule_ProvideStudentRepositoryFactory create(Provider<StudentDao> studentDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    return new AppModule_ProvideStudentRepositoryFactory(studentDaoProvider, settingsDataStoreProvider);
  }

  public static StudentRepository provideStudentRepository(StudentDao studentDao, SettingsDataStore settingsDataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStudentRepository(studentDao, settingsDataStore));
  }
}
