/*
 * Creates EmploymentMarket through its no-argument constructor, with a fresh object on every
 * get(). The factory holds no state, so create() shares one instance.
 */
package com.dalroza.xiaozhang.domain.employment;

import dagger.internal.Factory;

public final class EmploymentMarket_Factory implements Factory<EmploymentMarket> {
  @Override
  public EmploymentMarket get() {
    return newInstance();
  }

  public static EmploymentMarket_Factory create() {
    return EmploymentMarket_Factory.InstanceHolder.INSTANCE;
  }

  public static EmploymentMarket newInstance() {
    return new EmploymentMarket();
  }

  /**
   * Built on the first create() call, with thread-safety coming from class initialization.
   */
  private static final class InstanceHolder {
    private static final EmploymentMarket_Factory INSTANCE = new EmploymentMarket_Factory();
  }
}
