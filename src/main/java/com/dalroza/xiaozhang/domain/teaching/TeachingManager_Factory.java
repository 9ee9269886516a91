/*
 * Returns a new TeachingManager from each get call and shares one fieldless factory through
 * create, built lazily by the nested holder.
 */
package com.dalroza.xiaozhang.domain.teaching;

import dagger.internal.Factory;

public final class TeachingManager_Factory implements Factory<TeachingManager> {
  @Override
  public TeachingManager get() {
    return newInstance();
  }

  public static TeachingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeachingManager newInstance() {
    return new TeachingManager();
  }

  private static final class InstanceHolder {
    private static final TeachingManager_Factory INSTANCE = new TeachingManager_Factory();
  }
}
