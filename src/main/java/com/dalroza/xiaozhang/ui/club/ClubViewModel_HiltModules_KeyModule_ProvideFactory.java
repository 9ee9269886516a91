/*
 * Wraps KeyModule.provide as a Factory<Boolean>. get boxes the constant true, and create always
 * returns the same shared instance, since the factory holds no state.
 */
package com.dalroza.xiaozhang.ui.club;

import dagger.internal.Factory;

public final class ClubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClubViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access, exactly once, under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final ClubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClubViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
