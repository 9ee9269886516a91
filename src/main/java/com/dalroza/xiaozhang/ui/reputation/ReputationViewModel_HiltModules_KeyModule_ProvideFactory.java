/*
 * Exposes the KeyModule's constant true as a Dagger Factory<Boolean> for the ReputationViewModel
 * key map. The factory has no state, so create() returns one shared instance, which the holder
 * class builds the first time it is touched.
 */
package com.dalroza.xiaozhang.ui.reputation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReputationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReputationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReputationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReputationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReputationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
