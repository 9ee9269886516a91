/*
 * Builds MarketingViewModel for Dagger from a SchoolRepository and a GameEngine, each kept as a
 * Provider. The constructor and create() only store them; every get() resolves both and passes
 * them to newInstance, which returns a new view model.
 */
package com.dalroza.xiaozhang.ui.marketing;

import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingViewModel_Factory implements Factory<MarketingViewModel> {
  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<GameEngine> gameEngineProvider;

  public MarketingViewModel_Factory(Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<GameEngine> gameEngineProvider) {
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public MarketingViewModel get() {
    // SchoolRepository is resolved before GameEngine; if the first provider throws, the second is
    // not called and nothing is built.
    return newInstance(schoolRepositoryProvider.get(), gameEngineProvider.get());
  }

  public static MarketingViewModel_Factory create(
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<GameEngine> gameEngineProvider) {
    return new MarketingViewModel_Factory(schoolRepositoryProvider, gameEngineProvider);
  }

  public static MarketingViewModel newInstance(SchoolRepository schoolRepository,
      GameEngine gameEngine) {
    return new MarketingViewModel(schoolRepository, gameEngine);
  }
}
