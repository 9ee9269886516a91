/*
 * Builds SeasonalViewModel instances for Dagger from a GameEngine provider. Each get() call asks
 * the provider for an engine and passes it to newInstance(), the only place the constructor is
 * called. create() is the static way to wrap a provider in a new factory.
 */
package com.dalroza.xiaozhang.ui.seasonal;

import com.dalroza.xiaozhang.domain.engine.GameEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeasonalViewModel_Factory implements Factory<SeasonalViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  public SeasonalViewModel_Factory(Provider<GameEngine> gameEngineProvider) {
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public SeasonalViewModel get() {
    return newInstance(gameEngineProvider.get());
  }

  public static SeasonalViewModel_Factory create(Provider<GameEngine> gameEngineProvider) {
    return new SeasonalViewModel_Factory(gameEngineProvider);
  }

  public static SeasonalViewModel newInstance(GameEngine gameEngine) {
    return new SeasonalViewModel(gameEngine);
  }
}
