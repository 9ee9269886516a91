/*
 * Wraps KeyModule.provide as a Factory<Boolean>. get boxes the constant true, and create always
 * returns one shared instance, which is fine because the factory keeps no state at all.
 */
package com.dalroza.xiaozhang.ui.conference;

import dagger.internal.Factory;

public final class ConferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConferenceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on first access, exactly once, under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final ConferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
