/*
 * Builds MiniGameViewModel objects for Dagger: the factory keeps a GameEngine provider, and each
 * get() call asks that provider for an engine and hands it to newInstance, which always constructs
 * a fresh view model.
 */
package com.dalroza.xiaozhang.ui.minigame;

import com.dalroza.xiaozhang.domain.engine.GameEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiniGameViewModel_Factory implements Factory<MiniGameViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  public MiniGameViewModel_Factory(Provider<GameEngine> gameEngineProvider) {
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public MiniGameViewModel get() {
    return newInstance(gameEngineProvider.get());
  }

  public static MiniGameViewModel_Factory create(Provider<GameEngine> gameEngineProvider) {
    return new MiniGameViewModel_Factory(gameEngineProvider);
  }

  public static MiniGameViewModel newInstance(GameEngine gameEngine) {
    return new MiniGameViewModel(gameEngine);
  }
}
