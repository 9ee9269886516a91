/*
 * Creates ClassManager through its no-argument constructor. get() and newInstance() return new
 * objects, and create() returns the single factory held in InstanceHolder.
 */
package com.dalroza.xiaozhang.domain.engine;

import dagger.internal.Factory;

public final class ClassManager_Factory implements Factory<ClassManager> {
  @Override
  public ClassManager get() {
    return newInstance();
  }

  public static ClassManager_Factory create() {
    return ClassManager_Factory.InstanceHolder.INSTANCE;
  }

  public static ClassManager newInstance() {
    // The factory keeps no reference to the ClassManager it creates.
    return new ClassManager();
  }

  private static final class InstanceHolder {
    private static final ClassManager_Factory INSTANCE = new ClassManager_Factory();
  }
}
