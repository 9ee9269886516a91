/*
 * Wraps KeyModule.provide as a Factory<Boolean>. get boxes the constant true, and create always
 * returns one shared instance, since the factory holds no state.
 */
package com.dalroza.xiaozhang.ui.district;

import dagger.internal.Factory;

public final class DistrictViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DistrictViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DistrictViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access, exactly once, under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final DistrictViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistrictViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
