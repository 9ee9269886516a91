/*
 * Builds SettingsViewModel instances for dependency injection by holding one Provider per
 * constructor argument and resolving them only when get is called. create wraps seven providers in
 * a new factory, get asks each provider for a value and passes the results to newInstance, and
 * newInstance calls the SettingsViewModel constructor directly. Because the providers are stored
 * unresolved, building the factory constructs none of the repositories, the settings store, the
 * engine or the audio manager.
 */
package com.dalroza.xiaozhang.ui.settings;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each provider field is kept for the factory's lifetime and read again on every get call; no
   * resolved value is cached here.
   */
  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<TeacherRepository> teacherRepositoryProvider;

  private final Provider<CourseRepository> courseRepositoryProvider;

  private final Provider<ResearchRepository> researchRepositoryProvider;

  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public SettingsViewModel_Factory(Provider<SettingsDataStore> settingsDataStoreProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<GameEngine> gameEngineProvider, Provider<AudioManager> audioManagerProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.teacherRepositoryProvider = teacherRepositoryProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.researchRepositoryProvider = researchRepositoryProvider;
    this.gameEngineProvider = gameEngineProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Every call constructs a new SettingsViewModel and calls get on all seven providers in
    // constructor order. Whether the dependencies are shared between view models depends on how
    // each provider is bound, not on this factory.
    return newInstance(settingsDataStoreProvider.get(), schoolRepositoryProvider.get(), teacherRepositoryProvider.get(), courseRepositoryProvider.get(), researchRepositoryProvider.get(), gameEngineProvider.get(), audioManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SettingsDataStore> settingsDataStoreProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<GameEngine> gameEngineProvider, Provider<AudioManager> audioManagerProvider) {
    // Static equivalent of the constructor with no caching, so two create calls give two distinct
    // factories.
    return new SettingsViewModel_Factory(settingsDataStoreProvider, schoolRepositoryProvider, teacherRepositoryProvider, courseRepositoryProvider, researchRepositoryProvider, gameEngineProvider, audioManagerProvider);
  }

  public static SettingsViewModel newInstance(SettingsDataStore settingsDataStore,
      SchoolRepository schoolRepository, TeacherRepository teacherRepository,
      CourseRepository courseRepository, ResearchRepository researchRepository,
      GameEngine gameEngine, AudioManager audioManager) {
    // Lets a caller that already holds resolved dependencies build the view model without
    // providers; the argument order must match the SettingsViewModel constructor.
    return new SettingsViewModel(settingsDataStore, schoolRepository, teacherRepository, courseRepository, researchRepository, gameEngine, audioManager);
  }
}
