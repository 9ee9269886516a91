/*
 * Builds PolicyViewModel instances for Dagger from two providers, one for the school policy
 * manager and one for the game engine. Each get call asks both providers again and hands the
 * results to newInstance, which calls the constructor, so whether view models share a manager or
 * engine is decided by the providers, not here.
 */
package com.dalroza.xiaozhang.ui.policy;

import com.dalroza.xiaozhang.domain.engine.GameEngine;
import com.dalroza.xiaozhang.domain.policy.SchoolPolicyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyViewModel_Factory implements Factory<PolicyViewModel> {
  private final Provider<SchoolPolicyManager> policyManagerProvider;

  private final Provider<GameEngine> gameEngineProvider;

  public PolicyViewModel_Factory(Provider<SchoolPolicyManager> policyManagerProvider,
      Provider<GameEngine> gameEngineProvider) {
    this.policyManagerProvider = policyManagerProvider;
    this.gameEngineProvider = gameEngineProvider;
  }

  @Override
  public PolicyViewModel get() {
    // Arguments follow the constructor order: policy manager first, then game engine.
    return newInstance(policyManagerProvider.get(), gameEngineProvider.get());
  }

  public static PolicyViewModel_Factory create(
      Provider<SchoolPolicyManager> policyManagerProvider,
      Provider<GameEngine> gameEngineProvider) {
    return new PolicyViewModel_Factory(policyManagerProvider, gameEngineProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without any
   * providers.
   */
  public static PolicyViewModel newInstance(SchoolPolicyManager policyManager,
      GameEngine gameEngine) {
    return new PolicyViewModel(policyManager, gameEngine);
  }
}
