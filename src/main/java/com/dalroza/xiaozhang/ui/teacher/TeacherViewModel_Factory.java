/*
 * Constructs TeacherViewModel for Dagger from five dependencies: the teacher and school
 * repositories, the audio manager, the teacher development manager and the game engine. The
 * factory stores one Provider for each dependency. get() resolves every provider and passes the
 * values to newInstance, whose parameter order must match the TeacherViewModel constructor. create
 * wraps the providers into a factory, while newInstance builds from values that are already
 * resolved.
 */
package com.dalroza.xiaozhang.ui.teacher;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;
import com.dalroza.xiaozhang.domain.teacherdev.TeacherDevelopmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherViewModel_Factory implements Factory<TeacherViewModel> {
  private final Provider<TeacherRepository> teacherRepositoryProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<TeacherDevelopmentManager> teacherDevManagerProvider;

  private final Provider<GameEngine> gameEngineProvider;

  public TeacherViewModel_Factory(Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<TeacherDevelopmentManager> teacherDevManagerProvider,
      Provider<GameEngine> gameEngineProvider) {
    this.teacherRepositoryProvider = teacherRepositoryProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.teacherDevManagerProvider = teacherDevManagerProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public TeacherViewModel get() {
    // Providers are resolved left to right on every call, so each get() may create new dependency
    // instances unless a provider is scoped. If an earlier provider throws, the later providers
    // are not called and no view model is built.
    return newInstance(teacherRepositoryProvider.get(), schoolRepositoryProvider.get(), audioManagerProvider.get(), teacherDevManagerProvider.get(), gameEngineProvider.get());
  }

  public static TeacherViewModel_Factory create(
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<TeacherDevelopmentManager> teacherDevManagerProvider,
      Provider<GameEngine> gameEngineProvider) {
    return new TeacherViewModel_Factory(teacherRepositoryProvider, schoolRepositoryProvider, audioManagerProvider, teacherDevManagerProvider, gameEngineProvider);
  }

  /**
   * get() and any caller that already holds concrete values share this one construction point. A
   * change to the TeacherViewModel constructor signature must be made here and in the argument
   * list inside get().
   */
  public static TeacherViewModel newInstance(TeacherRepository teacherRepository,
      SchoolRepository schoolRepository, AudioManager audioManager,
      TeacherDevelopmentManager teacherDevManager, GameEngine gameEngine) {
    return new TeacherViewModel(teacherRepository, schoolRepository, audioManager, teacherDevManager, gameEngine);
  }
}
