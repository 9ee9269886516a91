/*
 * Wraps TeacherViewModel's key-module marker as a Factory<Boolean>, with one shared stateless
 * instance returned from create.
 */
package com.dalroza.xiaozhang.ui.teacher;

import dagger.internal.Factory;

public final class TeacherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returning the holder's instance avoids a new allocation on each call. The JVM's class
    // initialization creates the instance lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeacherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
