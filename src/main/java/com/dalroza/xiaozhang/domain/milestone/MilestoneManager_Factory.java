/*
 * Builds MilestoneManager objects for Dagger, passing in a StudentRepository taken from a held
 * provider; because the factory holds that provider, create makes a new factory on each call.
 */
package com.dalroza.xiaozhang.domain.milestone;

import com.dalroza.xiaozhang.domain.repository.StudentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MilestoneManager_Factory implements Factory<MilestoneManager> {
  private final Provider<StudentRepository> studentRepositoryProvider;

  public MilestoneManager_Factory(Provider<StudentRepository> studentRepositoryProvider) {
    this.studentRepositoryProvider = studentRepositoryProvider;
  }

  @Override
  public MilestoneManager get() {
    // The provider is asked on every get, so its own scoping decides whether managers share one
    // repository.
    return newInstance(studentRepositoryProvider.get());
  }

  public static MilestoneManager_Factory create(
      Provider<StudentRepository> studentRepositoryProvider) {
    return new MilestoneManager_Factory(studentRepositoryProvider);
  }

  public static MilestoneManager newInstance(StudentRepository studentRepository) {
    return new MilestoneManager(studentRepository);
  }
}
