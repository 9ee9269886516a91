/*
 * Builds GovernmentViewModel instances for Dagger: the constructor and create() only store the
 * Provider, and each get() call pulls one GovernmentInspectionManager from it and hands it to
 * newInstance, which calls the constructor, so every get() returns a new view model.
 */
package com.dalroza.xiaozhang.ui.government;

import com.dalroza.xiaozhang.domain.government.GovernmentInspectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GovernmentViewModel_Factory implements Factory<GovernmentViewModel> {
  private final Provider<GovernmentInspectionManager> governmentInspectionManagerProvider;

  public GovernmentViewModel_Factory(
      Provider<GovernmentInspectionManager> governmentInspectionManagerProvider) {
    this.governmentInspectionManagerProvider = governmentInspectionManagerProvider;
  }

  @Override
  public GovernmentViewModel get() {
    // The provider is resolved at call time, not when the factory is constructed.
    return newInstance(governmentInspectionManagerProvider.get());
  }

  public static GovernmentViewModel_Factory create(
      Provider<GovernmentInspectionManager> governmentInspectionManagerProvider) {
    return new GovernmentViewModel_Factory(governmentInspectionManagerProvider);
  }

  public static GovernmentViewModel newInstance(
      GovernmentInspectionManager governmentInspectionManager) {
    return new GovernmentViewModel(governmentInspectionManager);
  }
}
