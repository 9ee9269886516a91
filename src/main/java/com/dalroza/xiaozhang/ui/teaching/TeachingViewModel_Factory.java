/*
 * Creates TeachingViewModel for Dagger from a teaching manager and the school repository. The
 * factory holds a Provider for each of them. get() resolves both and forwards them to newInstance
 * in constructor order. create and newInstance are the static entry points for building from
 * providers or from concrete values.
 */
package com.dalroza.xiaozhang.ui.teaching;

import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.teaching.TeachingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeachingViewModel_Factory implements Factory<TeachingViewModel> {
  private final Provider<TeachingManager> teachingManagerProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public TeachingViewModel_Factory(Provider<TeachingManager> teachingManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    this.teachingManagerProvider = teachingManagerProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public TeachingViewModel get() {
    // Both providers are queried on every call, so instance sharing depends entirely on how each
    // provider is scoped.
    return newInstance(teachingManagerProvider.get(), schoolRepositoryProvider.get());
  }

  public static TeachingViewModel_Factory create(
      Provider<TeachingManager> teachingManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    return new TeachingViewModel_Factory(teachingManagerProvider, schoolRepositoryProvider);
  }

  public static TeachingViewModel newInstance(TeachingManager teachingManager,
      SchoolRepository schoolRepository) {
    return new TeachingViewModel(teachingManager, schoolRepository);
  }
}
