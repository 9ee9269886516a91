/*
 * Supplies a new ReputationManager on each get via the static newInstance; create hands out a
 * single lazily held factory, since the factory has no state that could vary.
 */
package com.dalroza.xiaozhang.domain.reputation;

import dagger.internal.Factory;

public final class ReputationManager_Factory implements Factory<ReputationManager> {
  @Override
  public ReputationManager get() {
    return newInstance();
  }

  public static ReputationManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReputationManager newInstance() {
    return new ReputationManager();
  }

  private static final class InstanceHolder {
    private static final ReputationManager_Factory INSTANCE = new ReputationManager_Factory();
  }
}
