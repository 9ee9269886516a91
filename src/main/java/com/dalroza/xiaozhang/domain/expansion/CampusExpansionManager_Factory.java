/*
 * Gives Dagger a newly constructed CampusExpansionManager per get call; since it needs no
 * dependencies, one factory instance serves every request.
 */
package com.dalroza.xiaozhang.domain.expansion;

import dagger.internal.Factory;

public final class CampusExpansionManager_Factory implements Factory<CampusExpansionManager> {
  @Override
  public CampusExpansionManager get() {
    return newInstance();
  }

  public static CampusExpansionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CampusExpansionManager newInstance() {
    return new CampusExpansionManager();
  }

  /**
   * Loaded on the first create call, which makes the shared factory lazy.
   */
  private static final class InstanceHolder {
    private static final CampusExpansionManager_Factory INSTANCE = new CampusExpansionManager_Factory();
  }
}
