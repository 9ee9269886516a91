/*
 * Creates CrisisScenarioManager through its no-argument constructor, with a new object on each
 * get(). create() returns one shared factory that has no fields.
 */
package com.dalroza.xiaozhang.domain.engine;

import dagger.internal.Factory;

public final class CrisisScenarioManager_Factory implements Factory<CrisisScenarioManager> {
  @Override
  public CrisisScenarioManager get() {
    return newInstance();
  }

  public static CrisisScenarioManager_Factory create() {
    // Sharing the same factory works because it carries no per-caller state; only the managers it
    // produces are distinct objects.
    return CrisisScenarioManager_Factory.InstanceHolder.INSTANCE;
  }

  public static CrisisScenarioManager newInstance() {
    return new CrisisScenarioManager();
  }

  private static final class InstanceHolder {
    private static final CrisisScenarioManager_Factory INSTANCE = new CrisisScenarioManager_Factory();
  }
}
