/*
 * Builds MenuViewModel for Dagger from a SaveManager, a SchoolRepository and an AudioManager, each
 * held as a Provider. The constructor and create() only store them. Resolution waits until get(),
 * which asks each provider once and hands the three results to newInstance, producing a new view
 * model per call.
 */
package com.dalroza.xiaozhang.ui.menu;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.data.save.SaveManager;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<SaveManager> saveManagerProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public MenuViewModel_Factory(Provider<SaveManager> saveManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.saveManagerProvider = saveManagerProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public MenuViewModel get() {
    // Providers are called in argument order, save manager first; if one throws, the later ones
    // are not called and nothing is built.
    return newInstance(saveManagerProvider.get(), schoolRepositoryProvider.get(), audioManagerProvider.get());
  }

  public static MenuViewModel_Factory create(Provider<SaveManager> saveManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new MenuViewModel_Factory(saveManagerProvider, schoolRepositoryProvider, audioManagerProvider);
  }

  public static MenuViewModel newInstance(SaveManager saveManager,
      SchoolRepository schoolRepository, AudioManager audioManager) {
    return new MenuViewModel(saveManager, schoolRepository, audioManager);
  }
}
