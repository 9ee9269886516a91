/*
 * Creates EventGenerator through its no-argument constructor. get() returns a new generator on
 * each call, and create() reuses one factory.
 */
package com.dalroza.xiaozhang.domain.engine;

import dagger.internal.Factory;

public final class EventGenerator_Factory implements Factory<EventGenerator> {
  @Override
  public EventGenerator get() {
    return newInstance();
  }

  public static EventGenerator_Factory create() {
    return EventGenerator_Factory.InstanceHolder.INSTANCE;
  }

  public static EventGenerator newInstance() {
    return new EventGenerator();
  }

  /**
   * The JVM initializes this holder only on first access, so the shared factory is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final EventGenerator_Factory INSTANCE = new EventGenerator_Factory();
  }
}
