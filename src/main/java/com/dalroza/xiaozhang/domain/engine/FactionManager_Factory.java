/*
 * Creates FactionManager through its no-argument constructor, with a new one on each get().
 * create() hands out the single factory stored in InstanceHolder.
 */
package com.dalroza.xiaozhang.domain.engine;

import dagger.internal.Factory;

public final class FactionManager_Factory implements Factory<FactionManager> {
  @Override
  public FactionManager get() {
    return newInstance();
  }

  public static FactionManager_Factory create() {
    return FactionManager_Factory.InstanceHolder.INSTANCE;
  }

  public static FactionManager newInstance() {
    // No dependencies are passed in, so nothing from the object graph reaches the new manager.
    return new FactionManager();
  }

  private static final class InstanceHolder {
    private static final FactionManager_Factory INSTANCE = new FactionManager_Factory();
  }
}
