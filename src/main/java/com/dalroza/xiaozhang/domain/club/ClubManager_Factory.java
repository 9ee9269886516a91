/*
 * Creates ClubManager through its no-argument constructor, with a new instance on each get().
 * create() reuses the one factory held in InstanceHolder.
 */
package com.dalroza.xiaozhang.domain.club;

import dagger.internal.Factory;

public final class ClubManager_Factory implements Factory<ClubManager> {
  @Override
  public ClubManager get() {
    return newInstance();
  }

  public static ClubManager_Factory create() {
    return ClubManager_Factory.InstanceHolder.INSTANCE;
  }

  public static ClubManager newInstance() {
    // Each call allocates a new ClubManager, and this class keeps no reference to it.
    return new ClubManager();
  }

  private static final class InstanceHolder {
    private static final ClubManager_Factory INSTANCE = new ClubManager_Factory();
  }
}
