/*
 * Supplies ScholarshipViewModel objects to Dagger from a ScholarshipManager provider. get()
 * resolves the provider on each call and forwards the result to newInstance(), so every call
 * yields a new ViewModel. create() builds the factory from the provider, and newInstance() lets
 * code build the ViewModel directly from a manager it already holds.
 */
package com.dalroza.xiaozhang.ui.scholarship;

import com.dalroza.xiaozhang.domain.scholarship.ScholarshipManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScholarshipViewModel_Factory implements Factory<ScholarshipViewModel> {
  private final Provider<ScholarshipManager> scholarshipManagerProvider;

  public ScholarshipViewModel_Factory(Provider<ScholarshipManager> scholarshipManagerProvider) {
    this.scholarshipManagerProvider = scholarshipManagerProvider;
  }

  @Override
  public ScholarshipViewModel get() {
    return newInstance(scholarshipManagerProvider.get());
  }

  public static ScholarshipViewModel_Factory create(
      Provider<ScholarshipManager> scholarshipManagerProvider) {
    return new ScholarshipViewModel_Factory(scholarshipManagerProvider);
  }

  public static ScholarshipViewModel newInstance(ScholarshipManager scholarshipManager) {
    return new ScholarshipViewModel(scholarshipManager);
  }
}
