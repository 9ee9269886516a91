/*
 * Exposes the ParentViewModel KeyModule's constant true to Dagger as a Factory<Boolean>; get() and
 * provide() just delegate, and create() returns one shared instance because the factory has no
 * state.
 */
package com.dalroza.xiaozhang.ui.parent;

import dagger.internal.Factory;

public final class ParentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ParentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ParentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ParentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
