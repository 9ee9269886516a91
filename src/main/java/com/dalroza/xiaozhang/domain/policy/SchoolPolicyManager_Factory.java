/*
 * Creates SchoolPolicyManager objects through the no-argument constructor, one per get call, and
 * exposes one shared factory through create.
 */
package com.dalroza.xiaozhang.domain.policy;

import dagger.internal.Factory;

public final class SchoolPolicyManager_Factory implements Factory<SchoolPolicyManager> {
  @Override
  public SchoolPolicyManager get() {
    return newInstance();
  }

  public static SchoolPolicyManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Being static, this lets callers build a manager without holding any factory.
   */
  public static SchoolPolicyManager newInstance() {
    return new SchoolPolicyManager();
  }

  private static final class InstanceHolder {
    private static final SchoolPolicyManager_Factory INSTANCE = new SchoolPolicyManager_Factory();
  }
}
