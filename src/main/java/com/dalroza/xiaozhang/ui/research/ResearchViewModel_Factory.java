/*
 * Creates ResearchViewModel instances for the Dagger graph from three providers: a research
 * repository, a school repository and an audio manager. Each get() call asks every provider for a
 * value and passes the results to newInstance(), the single place the constructor is called.
 * create() only wraps the providers in a new factory.
 */
package com.dalroza.xiaozhang.ui.research;

import com.dalroza.xiaozhang.audio.AudioManager;
import com.dalroza.xiaozhang.domain.repository.ResearchRepository;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResearchViewModel_Factory implements Factory<ResearchViewModel> {
  // Providers are stored instead of values, so no dependency is resolved until get() builds a
  // ViewModel.
  private final Provider<ResearchRepository> researchRepositoryProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<AudioManager> audioManagerProvider;

  public ResearchViewModel_Factory(Provider<ResearchRepository> researchRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.researchRepositoryProvider = researchRepositoryProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public ResearchViewModel get() {
    // Java evaluates the three get() calls left to right, so dependencies are resolved in the
    // order the constructor lists them, and each call yields a new ViewModel.
    return newInstance(researchRepositoryProvider.get(), schoolRepositoryProvider.get(), audioManagerProvider.get());
  }

  public static ResearchViewModel_Factory create(
      Provider<ResearchRepository> researchRepositoryProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new ResearchViewModel_Factory(researchRepositoryProvider, schoolRepositoryProvider, audioManagerProvider);
  }

  public static ResearchViewModel newInstance(ResearchRepository researchRepository,
      SchoolRepository schoolRepository, AudioManager audioManager) {
    return new ResearchViewModel(researchRepository, schoolRepository, audioManager);
  }
}
