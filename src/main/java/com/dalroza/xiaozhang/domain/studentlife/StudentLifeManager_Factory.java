/*
 * Gives Dagger a new StudentLifeManager whenever get is called, while create reuses one factory
 * held in a lazily loaded nested class.
 */
package com.dalroza.xiaozhang.domain.studentlife;

import dagger.internal.Factory;

public final class StudentLifeManager_Factory implements Factory<StudentLifeManager> {
  @Override
  public StudentLifeManager get() {
    return newInstance();
  }

  public static StudentLifeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StudentLifeManager newInstance() {
    return new StudentLifeManager();
  }

  private static final class InstanceHolder {
    private static final StudentLifeManager_Factory INSTANCE = new StudentLifeManager_Factory();
  }
}
