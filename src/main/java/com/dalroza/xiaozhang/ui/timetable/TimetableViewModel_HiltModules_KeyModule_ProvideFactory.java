/*
 * Exposes TimetableViewModel's key-module marker as a Factory<Boolean>, with create handing out
 * one shared stateless instance.
 */
package com.dalroza.xiaozhang.ui.timetable;

import dagger.internal.Factory;

public final class TimetableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TimetableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is initialized on first access, so the single instance is created lazily
    // and only once under JVM class-loading rules.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimetableViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TimetableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimetableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
