/*
 * Builds AlumniViewModel instances from three injected providers. The providers are stored once,
 * through the constructor or the static create. Each get call then pulls one AlumniNetwork, one
 * SchoolRepository and one EmploymentMarket and passes them to newInstance, which calls the view
 * model constructor. newInstance also works on its own with dependencies already in hand.
 */
package com.dalroza.xiaozhang.ui.alumni;

import com.dalroza.xiaozhang.domain.alumni.AlumniNetwork;
import com.dalroza.xiaozhang.domain.employment.EmploymentMarket;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlumniViewModel_Factory implements Factory<AlumniViewModel> {
  private final Provider<AlumniNetwork> alumniNetworkProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  private final Provider<EmploymentMarket> employmentMarketProvider;

  public AlumniViewModel_Factory(Provider<AlumniNetwork> alumniNetworkProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<EmploymentMarket> employmentMarketProvider) {
    this.alumniNetworkProvider = alumniNetworkProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
    this.employmentMarketProvider = employmentMarketProvider;
  }

  @Override
  public AlumniViewModel get() {
    // Arguments are evaluated left to right, so the network provider is asked first. If any
    // provider throws, no view model is built and the exception propagates. Every call yields a
    // new AlumniViewModel.
    return newInstance(alumniNetworkProvider.get(), schoolRepositoryProvider.get(), employmentMarketProvider.get());
  }

  public static AlumniViewModel_Factory create(Provider<AlumniNetwork> alumniNetworkProvider,
      Provider<SchoolRepository> schoolRepositoryProvider,
      Provider<EmploymentMarket> employmentMarketProvider) {
    return new AlumniViewModel_Factory(alumniNetworkProvider, schoolRepositoryProvider, employmentMarketProvider);
  }

  public static AlumniViewModel newInstance(AlumniNetwork alumniNetwork,
      SchoolRepository schoolRepository, EmploymentMarket employmentMarket) {
    return new AlumniViewModel(alumniNetwork, schoolRepository, employmentMarket);
  }
}
