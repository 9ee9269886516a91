/*
 * Creates AlumniNetwork through its no-argument constructor. Every get() returns a fresh object,
 * and create() always returns the same field-less factory.
 */
package com.dalroza.xiaozhang.domain.alumni;

import dagger.internal.Factory;

public final class AlumniNetwork_Factory implements Factory<AlumniNetwork> {
  @Override
  public AlumniNetwork get() {
    return newInstance();
  }

  public static AlumniNetwork_Factory create() {
    return AlumniNetwork_Factory.InstanceHolder.INSTANCE;
  }

  public static AlumniNetwork newInstance() {
    return new AlumniNetwork();
  }

  /**
   * Built lazily on the first create() call through class initialization.
   */
  private static final class InstanceHolder {
    private static final AlumniNetwork_Factory INSTANCE = new AlumniNetwork_Factory();
  }
}
