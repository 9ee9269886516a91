/*
 * Builds a ReputationViewModel on demand for the Dagger graph and pulls its single dependency from
 * a Provider each time get() runs. The static create() wraps a provider in a new factory.
 * newInstance() holds the plain constructor call, which both get() and any caller that already has
 * a ReputationManager can use.
 */
package com.dalroza.xiaozhang.ui.reputation;

import com.dalroza.xiaozhang.domain.reputation.ReputationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReputationViewModel_Factory implements Factory<ReputationViewModel> {
  private final Provider<ReputationManager> reputationManagerProvider;

  public ReputationViewModel_Factory(Provider<ReputationManager> reputationManagerProvider) {
    this.reputationManagerProvider = reputationManagerProvider;
  }

  @Override
  public ReputationViewModel get() {
    return newInstance(reputationManagerProvider.get());
  }

  public static ReputationViewModel_Factory create(
      Provider<ReputationManager> reputationManagerProvider) {
    return new ReputationViewModel_Factory(reputationManagerProvider);
  }

  public static ReputationViewModel newInstance(ReputationManager reputationManager) {
    return new ReputationViewModel(reputationManager);
  }
}
