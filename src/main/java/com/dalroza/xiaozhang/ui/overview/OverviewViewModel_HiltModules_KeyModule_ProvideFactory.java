/*
 * Wraps the OverviewViewModel KeyModule's constant true as a stateless Factory<Boolean>: get() and
 * provide() delegate to KeyModule.provide(), and create() always returns the single holder
 * instance.
 */
package com.dalroza.xiaozhang.ui.overview;

import dagger.internal.Factory;

public final class OverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OverviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates that instance lazily, on first use of create().
   */
  private static final class InstanceHolder {
    private static final OverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
