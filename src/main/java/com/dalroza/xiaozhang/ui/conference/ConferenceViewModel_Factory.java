/*
 * Builds ConferenceViewModel instances from an AcademicConferenceManager provider and a
 * SchoolRepository provider held in final fields. get draws one value from each, conference
 * manager first, and passes them to newInstance, which calls the view model constructor. create is
 * a static alternative to the constructor. newInstance accepts ready dependencies without any
 * providers.
 */
package com.dalroza.xiaozhang.ui.conference;

import com.dalroza.xiaozhang.domain.conference.AcademicConferenceManager;
import com.dalroza.xiaozhang.domain.repository.SchoolRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConferenceViewModel_Factory implements Factory<ConferenceViewModel> {
  private final Provider<AcademicConferenceManager> conferenceManagerProvider;

  private final Provider<SchoolRepository> schoolRepositoryProvider;

  public ConferenceViewModel_Factory(
      Provider<AcademicConferenceManager> conferenceManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    this.conferenceManagerProvider = conferenceManagerProvider;
    this.schoolRepositoryProvider = schoolRepositoryProvider;
  }

  @Override
  public ConferenceViewModel get() {
    // Each call creates a new view model. If a provider throws, the exception propagates and
    // nothing is built.
    return newInstance(conferenceManagerProvider.get(), schoolRepositoryProvider.get());
  }

  public static ConferenceViewModel_Factory create(
      Provider<AcademicConferenceManager> conferenceManagerProvider,
      Provider<SchoolRepository> schoolRepositoryProvider) {
    return new ConferenceViewModel_Factory(conferenceManagerProvider, schoolRepositoryProvider);
  }

  public static ConferenceViewModel newInstance(AcademicConferenceManager conferenceManager,
      SchoolRepository schoolRepository) {
    return new ConferenceViewModel(conferenceManager, schoolRepository);
  }
}
