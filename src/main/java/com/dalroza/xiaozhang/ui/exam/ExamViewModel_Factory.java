/*
 * Creates ExamViewModel instances for Dagger from a single GameEngine provider, which is read
 * again on each get() call.
 */
package com.dalroza.xiaozhang.ui.exam;

import com.dalroza.xiaozhang.domain.engine.GameEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamViewModel_Factory implements Factory<ExamViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  public ExamViewModel_Factory(Provider<GameEngine> gameEngineProvider) {
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public ExamViewModel get() {
    // Each call builds a new ExamViewModel rather than reusing an earlier one.
    return newInstance(gameEngineProvider.get());
  }

  public static ExamViewModel_Factory create(Provider<GameEngine> gameEngineProvider) {
    return new ExamViewModel_Factory(gameEngineProvider);
  }

  /**
   * This is the static path for building the view model when the engine is already at hand,
   * without going through the provider.
   */
  public static ExamViewModel newInstance(GameEngine gameEngine) {
    return new ExamViewModel(gameEngine);
  }
}
