/*
 * Adapts KeyModule.provide() into a Factory<Boolean> for the SeasonalViewModel key. Its get()
 * boxes the constant true. Because the factory keeps no state, create() returns a single instance
 * that InstanceHolder builds lazily.
 */
package com.dalroza.xiaozhang.ui.seasonal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeasonalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeasonalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeasonalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SeasonalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeasonalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
