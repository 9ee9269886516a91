/*
 * Builds TimetableViewModel for Dagger from a single GameEngine dependency. get() resolves the
 * engine provider and passes the result to newInstance, and create wraps the provider into a
 * factory.
 */
package com.dalroza.xiaozhang.ui.timetable;

import com.dalroza.xiaozhang.domain.engine.GameEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimetableViewModel_Factory implements Factory<TimetableViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  public TimetableViewModel_Factory(Provider<GameEngine> gameEngineProvider) {
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public TimetableViewModel get() {
    // The provider is asked on every call, so view models share one engine only if that provider
    // is scoped.
    return newInstance(gameEngineProvider.get());
  }

  public static TimetableViewModel_Factory create(Provider<GameEngine> gameEngineProvider) {
    return new TimetableViewModel_Factory(gameEngineProvider);
  }

  public static TimetableViewModel newInstance(GameEngine gameEngine) {
    return new TimetableViewModel(gameEngine);
  }
}
