/*
 * Serves GameOverViewModel's KeyModule constant through a Dagger Factory, boxing the true from
 * KeyModule.provide() on each get().
 */
package com.dalroza.xiaozhang.ui.gameover;

import dagger.internal.Factory;

public final class GameOverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameOverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameOverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared, lazily initialized instance is enough because the factory holds no fields.
   */
  private static final class InstanceHolder {
    private static final GameOverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameOverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
