/*
 * Creates AchievementManager through its no-argument constructor. get() and newInstance() return a
 * new object on each call, while create() hands out one shared factory.
 */
package com.dalroza.xiaozhang.domain.achievement;

import dagger.internal.Factory;

public final class AchievementManager_Factory implements Factory<AchievementManager> {
  @Override
  public AchievementManager get() {
    return newInstance();
  }

  public static AchievementManager_Factory create() {
    return AchievementManager_Factory.InstanceHolder.INSTANCE;
  }

  public static AchievementManager newInstance() {
    return new AchievementManager();
  }

  /**
   * This holder class delays building the shared factory until create() first runs, and class
   * initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final AchievementManager_Factory INSTANCE = new AchievementManager_Factory();
  }
}
