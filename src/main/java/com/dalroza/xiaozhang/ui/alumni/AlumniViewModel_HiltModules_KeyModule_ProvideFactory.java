/*
 * Wraps KeyModule.provide as a Factory<Boolean>. get boxes the constant true, and create always
 * returns the same shared instance, which is fine because the factory holds no state.
 */
package com.dalroza.xiaozhang.ui.alumni;

import dagger.internal.Factory;

public final class AlumniViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlumniViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlumniViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access, exactly once, under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final AlumniViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlumniViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
