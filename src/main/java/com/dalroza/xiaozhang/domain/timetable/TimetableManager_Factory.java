/*
 * Makes a fresh TimetableManager per get call by way of newInstance, which needs no arguments.
 */
package com.dalroza.xiaozhang.domain.timetable;

import dagger.internal.Factory;

public final class TimetableManager_Factory implements Factory<TimetableManager> {
  @Override
  public TimetableManager get() {
    return newInstance();
  }

  /**
   * One factory serves all callers, loaded lazily through the holder class.
   */
  public static TimetableManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimetableManager newInstance() {
    return new TimetableManager();
  }

  private static final class InstanceHolder {
    private static final TimetableManager_Factory INSTANCE = new TimetableManager_Factory();
  }
}
