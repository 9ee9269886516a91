/*
 * Supplies a newly constructed TeacherDevelopmentManager each time Dagger calls get; newInstance
 * does the construction, so it can be called without a factory.
 */
package com.dalroza.xiaozhang.domain.teacherdev;

import dagger.internal.Factory;

public final class TeacherDevelopmentManager_Factory implements Factory<TeacherDevelopmentManager> {
  @Override
  public TeacherDevelopmentManager get() {
    return newInstance();
  }

  public static TeacherDevelopmentManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeacherDevelopmentManager newInstance() {
    return new TeacherDevelopmentManager();
  }

  /**
   * Built on the first create call.
   */
  private static final class InstanceHolder {
    private static final TeacherDevelopmentManager_Factory INSTANCE = new TeacherDevelopmentManager_Factory();
  }
}
