/*
 * Creates FacilityViewModel instances for Dagger from three held providers. get() reads each
 * provider once per call and hands the values to the constructor in the order school repository,
 * audio manager, game engine.
 */
package com.dalroza.xiaozhang.ui.facility;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityViewModel_Factory implements Factory<FacilityViewModel> {
  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<GameEngine> gameEngineProvider;

  public FacilityViewModel_Factory(Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<GameEngine> gameEngineProvider) {
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public FacilityViewModel get() {
    // Every call results in a new FacilityViewModel. The argument order differs from the other
    // view-model factories here because it follows this constructor's own parameter order.
    return newInstance(schoolRepositoryProvider.get(), audioManagerProvider.get(), gameEngineProvider.get());
  }

  public static FacilityViewModel_Factory create(
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider, Provider<GameEngine> gameEngineProvider) {
    // This only wraps the providers; nothing is read from them until get() runs.
    return new FacilityViewModel_Factory(schoolRepositoryProvider, audioManagerProvider, gameEngineProvider);
  }

  public static FacilityViewModel newInstance(SchoolRepository schoolRepository,
      AudioManager audioManager, GameEngine gameEngine) {
    return new FacilityViewModel(schoolRepository, audioManager, gameEngine);
  }
}
