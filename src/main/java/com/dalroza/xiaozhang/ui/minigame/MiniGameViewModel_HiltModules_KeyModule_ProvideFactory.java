/*
 * Exposes KeyModule's constant true to Dagger as a stateless Factory<Boolean>; get() and the
 * static provide() both delegate to KeyModule.provide(), and create() returns one shared instance.
 */
package com.dalroza.xiaozhang.ui.minigame;

import dagger.internal.Factory;

public final class MiniGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiniGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MiniGameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the shared instance once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final MiniGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
