/*
 * Wraps KeyModule.provide() as a stateless Factory<Boolean> for the SaveViewModel key. create()
 * returns a single instance held in a nested class, which the JVM initializes once, on first
 * access.
 */
package com.dalroza.xiaozhang.ui.save;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into a Boolean at this point.
    return provide();
  }

  public static SaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SaveViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
