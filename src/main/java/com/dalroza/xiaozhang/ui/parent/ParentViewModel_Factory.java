/*
 * Builds ParentViewModel objects for Dagger from a ParentSatisfactionManager and a
 * SchoolRepository. The factory keeps a provider for each. Every get() call fetches one of each,
 * manager first, and passes them to newInstance, which constructs a new view model.
 */
package com.dalroza.xiaozhang.ui.parent;

import com.dalroza.xiaozhang.domain.parent.ParentSatisfactionManager;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentViewModel_Factory implements Factory<ParentViewModel> {
  private final Provider<ParentSatisfactionManager> parentSatisfactionManagerProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  /**
   * Parameter order here, in create() and in newInstance must stay manager then repository to
   * match the ParentViewModel constructor.
   */
  public ParentViewModel_Factory(
      Provider<ParentSatisfactionManager> parentSatisfactionManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    this.parentSatisfactionManagerProvider = parentSatisfactionManagerProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public ParentViewModel get() {
    return newInstance(parentSatisfactionManagerProvider.get(), schoolRepositoryProvider.get());
  }

  public static ParentViewModel_Factory create(
      Provider<ParentSatisfactionManager> parentSatisfactionManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    return new ParentViewModel_Factory(parentSatisfactionManagerProvider, schoolRepositoryProvider);
  }

  /**
   * Lets callers with both dependencies in hand skip the providers.
   */
  public static ParentViewModel newInstance(
      ParentSatisfactionManager parentSatisfactionManager, SchoolRepository schoolRepository) {
    return new ParentViewModel(parentSatisfactionManager, schoolRepository);
  }
}
