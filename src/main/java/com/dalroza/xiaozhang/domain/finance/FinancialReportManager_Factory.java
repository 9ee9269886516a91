/*
 * Constructs a fresh FinancialReportManager whenever Dagger calls get, routing through
 * newInstance; create always returns the same factory.
 */
package com.dalroza.xiaozhang.domain.finance;

import dagger.internal.Factory;

public final class FinancialReportManager_Factory implements Factory<FinancialReportManager> {
  @Override
  public FinancialReportManager get() {
    return newInstance();
  }

  /**
   * Reuse works because the factory carries no fields.
   */
  public static FinancialReportManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FinancialReportManager newInstance() {
    return new FinancialReportManager();
  }

  private static final class InstanceHolder {
    private static final FinancialReportManager_Factory INSTANCE = new FinancialReportManager_Factory();
  }
}
