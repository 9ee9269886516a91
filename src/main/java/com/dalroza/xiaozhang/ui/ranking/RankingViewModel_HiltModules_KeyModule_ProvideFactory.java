/*
 * Turns the key module's constant true entry into a Dagger factory. create hands back a single
 * shared instance instead of allocating one per call.
 */
package com.dalroza.xiaozhang.ui.ranking;

import dagger.internal.Factory;

public final class RankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RankingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this nested class on first use, which gives a lazy singleton with no
   * explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final RankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
