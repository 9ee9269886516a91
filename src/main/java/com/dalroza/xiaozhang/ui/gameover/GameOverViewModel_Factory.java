/*
 * Produces GameOverViewModel instances for Dagger from four held providers: engine, game-over
 * detector, school repository and student repository. get() reads each provider once and passes
 * the values straight to the constructor. The static create() returns a factory over the
 * providers, and newInstance() builds the view model directly from dependencies that are already
 * resolved.
 */
package com.dalroza.xiaozhang.ui.gameover;

import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.engine.GameOverDetector;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverViewModel_Factory implements Factory<GameOverViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<GameOverDetector> gameOverDetectorProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  public GameOverViewModel_Factory(Provider<GameEngine> gameEngineProvider,
      Provider<GameOverDetector> gameOverDetectorProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    this.gameEngineProvider = gameEngineProvider;
    this.gameOverDetectorProvider = gameOverDetectorProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public GameOverViewModel get() {
    // Providers are read left to right on each call, so any work a provider does happens in that
    // order. Each call yields a new view model.
    return newInstance(gameEngineProvider.get(), gameOverDetectorProvider.get(), schoolRepositoryProvider.get(), studentRepositoryProvider.get());
  }

  public static GameOverViewModel_Factory create(Provider<GameEngine> gameEngineProvider,
      Provider<GameOverDetector> gameOverDetectorProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider) {
    return new GameOverViewModel_Factory(gameEngineProvider, gameOverDetectorProvider, schoolRepositoryProvider, studentRepositoryProvider);
  }

  public static GameOverViewModel newInstance(GameEngine gameEngine,
      GameOverDetector gameOverDetector, SchoolRepository schoolRepository,
      StudentRepository studentRepository) {
    // The parameter order mirrors the GameOverViewModel constructor. Swapping the two
    // repositories, which have different types, would fail to compile rather than silently pass
    // the wrong value.
    return new GameOverViewModel(gameEngine, gameOverDetector, schoolRepository, studentRepository);
  }
}
