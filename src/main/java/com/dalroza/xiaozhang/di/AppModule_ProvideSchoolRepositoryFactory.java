/*
 * Supplies a SchoolRepository assembled by AppModule.INSTANCE.provideSchoolRepository from a
 * SchoolDao and a SettingsDataStore. create() only stores the two providers. get() resolves them,
 * DAO first, and passes the results to the static provideSchoolRepository, which rejects a null
 * result with an exception.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.dao.SchoolDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSchoolRepositoryFactory implements Factory<SchoolRepository> {
  private final Provider<SchoolDao> schoolDaoProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  public AppModule_ProvideSchoolRepositoryFactory(Provider<SchoolDao> schoolDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    this.schoolDaoProvider = schoolDaoProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public SchoolRepository get() {
    // Nothing is cached here, so two get() calls make two module calls, and any single-instance
    // behaviour has to come from the provider wrapping this factory.
    return provideSchoolRepository(schoolDaoProvider.get(), settingsDataStoreProvider.get());
  }

  public static AppModule_ProvideSchoolRepositoryFactory create(Provider<SchoolDao> schoolDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    return new AppModule_ProvideSchoolRepositoryFactory(schoolDaoProvider, settingsDataStoreProvider);
  }

  public static SchoolRepository provideSchoolRepository(SchoolDao schoolDao, SettingsDataStore settingsDataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSchoolRepository(schoolDao, settingsDataStore));
  }
}
