/*
 * Builds PrincipalOfficeViewModel instances for Dagger from a game engine provider and a school
 * repository provider. The factory only stores the providers, and each get call queries both again
 * and forwards the results to newInstance. Whether two view models share an engine or repository
 * is therefore up to the providers.
 */
package com.dalroza.xiaozhang.ui.principal;

import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrincipalOfficeViewModel_Factory implements Factory<PrincipalOfficeViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public PrincipalOfficeViewModel_Factory(Provider<GameEngine> gameEngineProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    this.gameEngineProvider = gameEngineProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public PrincipalOfficeViewModel get() {
    // Engine goes first, then repository, matching the constructor; the types differ, so swapping
    // them would not compile.
    return newInstance(gameEngineProvider.get(), schoolRepositoryProvider.get());
  }

  public static PrincipalOfficeViewModel_Factory create(
      Provider<GameEngine> gameEngineProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    return new PrincipalOfficeViewModel_Factory(gameEngineProvider, schoolRepositoryProvider);
  }

  /**
   * Static entry point that skips the providers when both dependencies are already at hand.
   */
  public static PrincipalOfficeViewModel newInstance(GameEngine gameEngine,
      SchoolRepository schoolRepository) {
    return new PrincipalOfficeViewModel(gameEngine, schoolRepository);
  }
}
