/*
 * Creates CorruptionManager through its no-argument constructor. Each get() builds a new one,
 * while create() returns one factory shared by all callers because it has no fields.
 */
package com.dalroza.xiaozhang.domain.engine;

import dagger.internal.Factory;

public final class CorruptionManager_Factory implements Factory<CorruptionManager> {
  @Override
  public CorruptionManager get() {
    return newInstance();
  }

  public static CorruptionManager_Factory create() {
    return CorruptionManager_Factory.InstanceHolder.INSTANCE;
  }

  public static CorruptionManager newInstance() {
    return new CorruptionManager();
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily, once, when create() first loads InstanceHolder.
     */
    private static final CorruptionManager_Factory INSTANCE = new CorruptionManager_Factory();
  }
}
