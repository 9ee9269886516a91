/*
 * Exposes KeyModule.provide to Dagger as a Boolean factory: get boxes the result of the static
 * provide, which forwards to KeyModule and so yields true.
 */
package com.dalroza.xiaozhang.ui.achievement;

import dagger.internal.Factory;

public final class AchievementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory has no fields, so one lazily held instance is returned every time.
   */
  public static AchievementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AchievementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AchievementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
