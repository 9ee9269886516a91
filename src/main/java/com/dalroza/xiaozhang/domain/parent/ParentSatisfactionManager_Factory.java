/*
 * Returns a newly built ParentSatisfactionManager each time Dagger calls get; with no dependencies
 * to hold, the factory itself is a single shared object.
 */
package com.dalroza.xiaozhang.domain.parent;

import dagger.internal.Factory;

public final class ParentSatisfactionManager_Factory implements Factory<ParentSatisfactionManager> {
  @Override
  public ParentSatisfactionManager get() {
    return newInstance();
  }

  public static ParentSatisfactionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParentSatisfactionManager newInstance() {
    return new ParentSatisfactionManager();
  }

  /**
   * Created lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ParentSatisfactionManager_Factory INSTANCE = new ParentSatisfactionManager_Factory();
  }
}
