/*
 * Builds ReportViewModel instances for Dagger from a single financial report manager provider.
 * Each get queries that provider once and hands the manager to newInstance, which calls the
 * constructor, so every call yields a new view model.
 */
package com.dalroza.xiaozhang.ui.report;

import com.dalroza.xiaozhang.domain.finance.FinancialReportManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<FinancialReportManager> financialReportManagerProvider;

  public ReportViewModel_Factory(
      Provider<FinancialReportManager> financialReportManagerProvider) {
    this.financialReportManagerProvider = financialReportManagerProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(financialReportManagerProvider.get());
  }

  public static ReportViewModel_Factory create(
      Provider<FinancialReportManager> financialReportManagerProvider) {
    return new ReportViewModel_Factory(financialReportManagerProvider);
  }

  /**
   * Lets callers that already hold a manager create the view model without a factory.
   */
  public static ReportViewModel newInstance(FinancialReportManager financialReportManager) {
    return new ReportViewModel(financialReportManager);
  }
}
