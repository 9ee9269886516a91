/*
 * Supplies KeyModule's constant true flag as a Dagger Factory. create() returns one shared
 * instance held in a nested class, which the JVM initializes on first use, so that instance is
 * built lazily and only once.
 */
package com.dalroza.xiaozhang.ui.government;

import dagger.internal.Factory;

public final class GovernmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GovernmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GovernmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GovernmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GovernmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
