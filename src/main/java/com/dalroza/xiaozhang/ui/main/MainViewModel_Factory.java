/*
 * Builds MainViewModel for Dagger from eleven dependencies, each held as a javax.inject Provider.
 * The constructor and the static create() only store the providers, so nothing is resolved until
 * get() runs. Each get() calls every provider once, in field order, and passes the results to
 * newInstance, which calls the MainViewModel constructor, so a new view model comes back on each
 * call. newInstance also lets a caller that already holds the eleven objects build one directly,
 * without providers.
 */
package com.dalroza.xiaozhang.ui.main;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.data.pref.SettingsDataStore;
import com.dalroza.xiaozhang.data.save.SaveManager;
import com.dalroza.xiaozhang.domain.achievement.AchievementManager;
import com.dalroza.xiaozhang.domain.ad.SpeedBoostManager;
import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.repository.CourseRepository;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.repository.StudentRepository;
import com.dalroza.xiaozhang.domain.repository.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers stay unresolved here; whether a provider's get() yields a shared or a fresh object
   * depends on that provider, not on this class.
   */
  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<TeacherRepository> teacherRepositoryProvider;

  private final Provider<StudentRepository> studentRepositoryProvider;

  private final Provider<CourseRepository> courseRepositoryProvider;

  private final Provider<ResearchRepository> researchRepositoryProvider;

  private final Provider<SettingsDataStore> settingsDataStoreProvider;

  private final Provider<GameEngine> gameEngineProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<SaveManager> saveManagerProvider;

  private final Provider<AchievementManager> achievementManagerProvider;

  private final Provider<SpeedBoostManager> speedBoostManagerProvider;

  /**
   * Only assigns fields; no provider is called during construction.
   */
  public MainViewModel_Factory(Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider, Provider<GameEngine> gameEngineProvider,
      Provider<AudioManager> audioManagerProvider, Provider<SaveManager> saveManagerProvider,
      Provider<AchievementManager> achievementManagerProvider,
      Provider<SpeedBoostManager> speedBoostManagerProvider) {
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.teacherRepositoryProvider = teacherRepositoryProvider;
    this.studentRepositoryProvider = studentRepositoryProvider;
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.researchRepositoryProvider = researchRepositoryProvider;
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.gameEngineProvider = gameEngineProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.saveManagerProvider = saveManagerProvider;
    this.achievementManagerProvider = achievementManagerProvider;
    this.speedBoostManagerProvider = speedBoostManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so schoolRepositoryProvider is resolved first and
    // speedBoostManagerProvider last. If any get() throws, the later providers are not called and
    // no MainViewModel is created, though the earlier ones have already run.
    return newInstance(schoolRepositoryProvider.get(), teacherRepositoryProvider.get(), studentRepositoryProvider.get(), courseRepositoryProvider.get(), researchRepositoryProvider.get(), settingsDataStoreProvider.get(), gameEngineProvider.get(), audioManagerProvider.get(), saveManagerProvider.get(), achievementManagerProvider.get(), speedBoostManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static MainViewModel_Factory create(Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<TeacherRepository> teacherRepositoryProvider,
      Provider<StudentRepository> studentRepositoryProvider,
      Provider<CourseRepository> courseRepositoryProvider,
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<SettingsDataStore> settingsDataStoreProvider, Provider<GameEngine> gameEngineProvider,
      Provider<AudioManager> audioManagerProvider, Provider<SaveManager> saveManagerProvider,
      Provider<AchievementManager> achievementManagerProvider,
      Provider<SpeedBoostManager> speedBoostManagerProvider) {
    return new MainViewModel_Factory(schoolRepositoryProvider, teacherRepositoryProvider, studentRepositoryProvider, courseRepositoryProvider, researchRepositoryProvider, settingsDataStoreProvider, gameEngineProvider, audioManagerProvider, saveManagerProvider, achievementManagerProvider, speedBoostManagerProvider);
  }

  /**
   * Calls the MainViewModel constructor directly with already resolved objects, keeping the
   * argument order in one place for get() and for any caller that has the objects at hand.
   */
  public static MainViewModel newInstance(SchoolRepository schoolRepository,
      TeacherRepository teacherRepository, StudentRepository studentRepository,
      CourseRepository courseRepository, ResearchRepository researchRepository,
      SettingsDataStore settingsDataStore, GameEngine gameEngine, AudioManager audioManager,
      SaveManager saveManager, AchievementManager achievementManager,
      SpeedBoostManager speedBoostManager) {
    // Arguments pass through unchanged in the order they arrive; no null check is made here.
    return new MainViewModel(schoolRepository, teacherRepository, studentRepository, courseRepository, researchRepository, settingsDataStore, gameEngine, audioManager, saveManager, achievementManager, speedBoostManager);
  }
}
