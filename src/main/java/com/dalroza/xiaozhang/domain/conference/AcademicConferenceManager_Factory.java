/*
 * Creates AcademicConferenceManager through its no-argument constructor. Each get() returns a new
 * object, and create() always hands back the same factory from InstanceHolder.
 */
package com.dalroza.xiaozhang.domain.conference;

import dagger.internal.Factory;

public final class AcademicConferenceManager_Factory implements Factory<AcademicConferenceManager> {
  @Override
  public AcademicConferenceManager get() {
    return newInstance();
  }

  public static AcademicConferenceManager_Factory create() {
    return AcademicConferenceManager_Factory.InstanceHolder.INSTANCE;
  }

  /**
   * Nothing is injected, so the new object starts from whatever defaults its constructor sets.
   */
  public static AcademicConferenceManager newInstance() {
    return new AcademicConferenceManager();
  }

  private static final class InstanceHolder {
    private static final AcademicConferenceManager_Factory INSTANCE = new AcademicConferenceManager_Factory();
  }
}
