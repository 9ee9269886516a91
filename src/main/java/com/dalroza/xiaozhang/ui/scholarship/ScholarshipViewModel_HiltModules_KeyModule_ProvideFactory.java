/*
 * Provides the constant true for the ScholarshipViewModel key map as a Dagger Factory<Boolean>.
 * The factory holds no state, so create() hands out one shared instance, which the InstanceHolder
 * class initializer creates lazily and thread-safely.
 */
package com.dalroza.xiaozhang.ui.scholarship;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScholarshipViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScholarshipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScholarshipViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ScholarshipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScholarshipViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
