/*
 * Supplies a ResearchRepository built by AppModule.INSTANCE.provideResearchRepository from a
 * TeachingMethodDao and a SettingsDataStore. create() only stores the two providers, so nothing is
 * resolved until get() runs. Each get() asks both providers again, so whether the same instances
 * come back depends on how those providers are scoped. A null from the module method raises an
 * exception through checkNotNullFromProvides.
 */
package com.dalroza.xiaozhang.di;

import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideResearchRepositoryFactory implements Factory<ResearchRepository> {
  private final Provider<TeachingMethodDao> teachingMethodDaoProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  public AppModule_ProvideResearchRepositoryFactory(Provider<TeachingMethodDao> teachingMethodDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    this.teachingMethodDaoProvider = teachingMethodDaoProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
  }

  @Override
  public ResearchRepository get() {
    // The DAO provider is resolved before the settings provider, matching the module method's
    // parameter order.
    return provideResearchRepository(teachingMethodDaoProvider.get(), settingsDataStoreProvider.get());
  }

  public static AppModule_ProvideResearchRepositoryFactory create(Provider<TeachingMethodDao> teachingMethodDaoProvider, Provider<SettingsDataStore> settingsDataStoreProvider) {
    return new AppModule_ProvideResearchRepositoryFactory(teachingMethodDaoProvider, settingsDataStoreProvider);
  }

  public static ResearchRepository provideResearchRepository(TeachingMethodDao teachingMethodDao, SettingsDataStore settingsDataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResearchRepository(teachingMethodDao, settingsDataStore));
  }
}
