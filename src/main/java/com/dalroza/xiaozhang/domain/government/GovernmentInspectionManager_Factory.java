/*
 * Produces GovernmentInspectionManager objects for Dagger: get delegates to newInstance, which
 * calls the no-argument constructor, so each call yields a separate manager.
 */
package com.dalroza.xiaozhang.domain.government;

import dagger.internal.Factory;

public final class GovernmentInspectionManager_Factory implements Factory<GovernmentInspectionManager> {
  @Override
  public GovernmentInspectionManager get() {
    return newInstance();
  }

  public static GovernmentInspectionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GovernmentInspectionManager newInstance() {
    return new GovernmentInspectionManager();
  }

  /**
   * Initialized when create first reads INSTANCE, so the single factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final GovernmentInspectionManager_Factory INSTANCE = new GovernmentInspectionManager_Factory();
  }
}
