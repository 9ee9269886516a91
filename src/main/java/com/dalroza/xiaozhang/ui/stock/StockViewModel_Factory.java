/*
 * Produces StockViewModel instances for dependency injection from six stored providers, one per
 * constructor argument. get resolves every provider at call time and hands the values to
 * newInstance, which calls the constructor, while create is a static shortcut for this factory's
 * constructor. Keeping the providers unresolved means that creating the factory builds none of the
 * repositories, the engine, the game-over detector or the audio manager.
 */
package com.dalroza.xiaozhang.ui.stock;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.engine.GameOverDetector;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StockRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockViewModel_Factory implements Factory<StockViewModel> {
  private final Provider<StockRepository> stockRepositoryProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<GameOverDetector> gameOverDetectorProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public StockViewModel_Factory(Provider<StockRepository> stockRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<GameEngine> gameEngineProvider,
      Provider<GameOverDetector> gameOverDetectorProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.gameEngineProvider = gameEngineProvider;
    this.gameOverDetectorProvider = gameOverDetectorProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public StockViewModel get() {
    // Returns a new StockViewModel on each call. Providers are read in constructor order, stock
    // repository first and audio manager last, and an exception from any provider propagates
    // before the view model is built.
    return newInstance(stockRepositoryProvider.get(), schoolRepositoryProvider.get(), studentRepositoryProvider.get(), gameEngineProvider.get(), gameOverDetectorProvider.get(), audioManagerProvider.get());
  }

  public static StockViewModel_Factory create(Provider<StockRepository> stockRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<GameEngine> gameEngineProvider,
      Provider<GameOverDetector> gameOverDetectorProvider,
      Provider<AudioManager> audioManagerProvider) {
    // Each call returns a distinct factory, and nothing is shared between factories.
    return new StockViewModel_Factory(stockRepositoryProvider, schoolRepositoryProvider, studentRepositoryProvider, gameEngineProvider, gameOverDetectorProvider, audioManagerProvider);
  }

  public static StockViewModel newInstance(StockRepository stockRepository,
      SchoolRepository schoolRepository, StudentRepository studentRepository,
      GameEngine gameEngine, GameOverDetector gameOverDetector, AudioManager audioManager) {
    // Direct construction path for callers that already hold the six dependencies; the parameter
    // order mirrors the StockViewModel constructor.
    return new StockViewModel(stockRepository, schoolRepository, studentRepository, gameEngine, gameOverDetector, audioManager);
  }
}
