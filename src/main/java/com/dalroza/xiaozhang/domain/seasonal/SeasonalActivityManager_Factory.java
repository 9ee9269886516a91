/*
 * Builds SeasonalActivityManager objects on demand: get forwards to newInstance, which constructs
 * one with no arguments, so no two get calls share a manager.
 */
package com.dalroza.xiaozhang.domain.seasonal;

import dagger.internal.Factory;

public final class SeasonalActivityManager_Factory implements Factory<SeasonalActivityManager> {
  @Override
  public SeasonalActivityManager get() {
    return newInstance();
  }

  public static SeasonalActivityManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonalActivityManager newInstance() {
    return new SeasonalActivityManager();
  }

  /**
   * The holder delays building the shared factory until create is called.
   */
  private static final class InstanceHolder {
    private static final SeasonalActivityManager_Factory INSTANCE = new SeasonalActivityManager_Factory();
  }
}
