/*
 * Wraps FacilityViewModel's KeyModule.provide() as a Dagger Factory so the constant true can be
 * injected through a provider.
 */
package com.dalroza.xiaozhang.ui.facility;

import dagger.internal.Factory;

public final class FacilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FacilityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FacilityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This uses the lazy holder idiom: the single instance is created on the first create() call,
   * guarded by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final FacilityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacilityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
