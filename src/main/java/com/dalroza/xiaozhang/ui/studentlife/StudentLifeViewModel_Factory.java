/*
 * Builds StudentLifeViewModel instances for Dagger. The factory keeps one Provider for each
 * constructor dependency. Each get() call takes a value from both providers and passes them to
 * newInstance in constructor order. The static create wraps the providers, while newInstance
 * builds straight from values that are already resolved.
 */
package com.dalroza.xiaozhang.ui.studentlife;

import com.dalroza.xiaozhang.domain.repository.SchoolRepository;
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentLifeViewModel_Factory implements Factory<StudentLifeViewModel> {
  private final Provider<StudentLifeManager> studentLifeManagerProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public StudentLifeViewModel_Factory(
      Provider<StudentLifeManager> studentLifeManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    this.studentLifeManagerProvider = studentLifeManagerProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public StudentLifeViewModel get() {
    // Both providers are asked again on every call, so whether two view models share one manager
    // or repository depends on how those providers are scoped.
    return newInstance(studentLifeManagerProvider.get(), schoolRepositoryProvider.get());
  }

  public static StudentLifeViewModel_Factory create(
      Provider<StudentLifeManager> studentLifeManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    return new StudentLifeViewModel_Factory(studentLifeManagerProvider, schoolRepositoryProvider);
  }

  public static StudentLifeViewModel newInstance(StudentLifeManager studentLifeManager,
      SchoolRepository schoolRepository) {
    return new StudentLifeViewModel(studentLifeManager, schoolRepository);
  }
}
