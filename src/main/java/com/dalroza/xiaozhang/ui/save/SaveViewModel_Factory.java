/*
 * Creates SaveViewModel instances for the Dagger graph from a save manager, a school repository
 * and a game engine. Each get() call resolves all three providers again and hands the results to
 * newInstance(), the one place the constructor is called. create() is the static entry point that
 * wraps the providers.
 */
package com.dalroza.xiaozhang.ui.save;

import com.dalroza.xiaozhang.data.save.SaveManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveViewModel_Factory implements Factory<SaveViewModel> {
  // Providers are held rather than values, so nothing is resolved until get() is called.
  private final Provider<SaveManager> saveManagerProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<GameEngine> gameEngineProvider;

  public SaveViewModel_Factory(Provider<SaveManager> saveManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<GameEngine> gameEngineProvider) {
    this.saveManagerProvider = saveManagerProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public SaveViewModel get() {
    return newInstance(saveManagerProvider.get(), schoolRepositoryProvider.get(), gameEngineProvider.get());
  }

  public static SaveViewModel_Factory create(Provider<SaveManager> saveManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<GameEngine> gameEngineProvider) {
    return new SaveViewModel_Factory(saveManagerProvider, schoolRepositoryProvider, gameEngineProvider);
  }

  public static SaveViewModel newInstance(SaveManager saveManager,
      SchoolRepository schoolRepository, GameEngine gameEngine) {
    // The argument order must match the SaveViewModel constructor, and every call returns a fresh
    // object.
    return new SaveViewModel(saveManager, schoolRepository, gameEngine);
  }
}
