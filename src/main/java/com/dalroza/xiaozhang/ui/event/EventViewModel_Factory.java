/*
 * Builds EventViewModel instances for Dagger. The four providers are captured once at
 * construction, and each get() call pulls one value from each provider and passes them to the
 * EventViewModel constructor. The static create() wires the factory into a graph over providers,
 * while newInstance() constructs the view model directly from dependencies that are already
 * resolved.
 */
package com.dalroza.xiaozhang.ui.event;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<TeacherRepository> teacherRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public EventViewModel_Factory(Provider<GameEngine> gameEngineProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.gameEngineProvider = gameEngineProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.teacherRepositoryProvider = teacherRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public EventViewModel get() {
    // Every call constructs a fresh EventViewModel. The providers are read in the same order as
    // the constructor parameters: engine, school repository, teacher repository, then audio
    // manager.
    return newInstance(gameEngineProvider.get(), schoolRepositoryProvider.get(), teacherRepositoryProvider.get(), audioManagerProvider.get());
  }

  public static EventViewModel_Factory create(Provider<GameEngine> gameEngineProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new EventViewModel_Factory(gameEngineProvider, schoolRepositoryProvider, teacherRepositoryProvider, audioManagerProvider);
  }

  public static EventViewModel newInstance(GameEngine gameEngine, SchoolRepository schoolRepository,
      TeacherRepository teacherRepository, AudioManager audioManager) {
    // The argument order must match the EventViewModel constructor exactly.
    return new EventViewModel(gameEngine, schoolRepository, teacherRepository, audioManager);
  }
}
