/*
 * Hands Dagger a new ExamManager on each get call; the factory holds no inputs, so create returns
 * one shared instance.
 */
package com.dalroza.xiaozhang.domain.exam;

import dagger.internal.Factory;

public final class ExamManager_Factory implements Factory<ExamManager> {
  @Override
  public ExamManager get() {
    return newInstance();
  }

  public static ExamManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExamManager newInstance() {
    return new ExamManager();
  }

  /**
   * Initialized on the first create call, which makes the shared factory lazy.
   */
  private static final class InstanceHolder {
    private static final ExamManager_Factory INSTANCE = new ExamManager_Factory();
  }
}
