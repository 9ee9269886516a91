/*
 * Creates CompetitorEngine through its no-argument constructor. get() allocates a new engine on
 * each call, and create() returns one shared factory.
 */
package com.dalroza.xiaozhang.domain.competitor;

import dagger.internal.Factory;

public final class CompetitorEngine_Factory implements Factory<CompetitorEngine> {
  @Override
  public CompetitorEngine get() {
    return newInstance();
  }

  public static CompetitorEngine_Factory create() {
    return CompetitorEngine_Factory.InstanceHolder.INSTANCE;
  }

  public static CompetitorEngine newInstance() {
    return new CompetitorEngine();
  }

  /**
   * Initialized once, on first access, under the JVM's class-loading rules.
   */
  private static final class InstanceHolder {
    private static final CompetitorEngine_Factory INSTANCE = new CompetitorEngine_Factory();
  }
}
