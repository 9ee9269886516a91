/*
 * Supplies KeyModule's constant true flag as a Dagger Factory. create() returns one shared
 * instance held in a nested class, which the JVM initializes on first use, so that instance is
 * built lazily and only once.
 */
package com.dalroza.xiaozhang.ui.marketing;

import dagger.internal.Factory;

public final class MarketingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarketingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarketingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MarketingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
