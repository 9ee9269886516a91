/*
 * Hands Dagger a fresh ScholarshipManager per get call, built with no arguments.
 */
package com.dalroza.xiaozhang.domain.scholarship;

import dagger.internal.Factory;

public final class ScholarshipManager_Factory implements Factory<ScholarshipManager> {
  @Override
  public ScholarshipManager get() {
    return newInstance();
  }

  /**
   * Returns the same factory object every time, which works because it has no fields that could
   * differ.
   */
  public static ScholarshipManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScholarshipManager newInstance() {
    return new ScholarshipManager();
  }

  private static final class InstanceHolder {
    private static final ScholarshipManager_Factory INSTANCE = new ScholarshipManager_Factory();
  }
}
