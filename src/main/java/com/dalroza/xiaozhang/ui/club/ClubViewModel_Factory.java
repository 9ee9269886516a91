/*
 * Builds ClubViewModel instances from a ClubManager provider and a ClubActivityManager provider
 * kept in final fields. get draws one value from each provider, in that order, and passes both to
 * newInstance, which calls the view model constructor. create is a static alternative to the
 * constructor, and newInstance can be used directly with dependencies already in hand.
 */
package com.dalroza.xiaozhang.ui.club;

import com.dalroza.xiaozhang.domain.club.ClubManager;
import com.dalroza.xiaozhang.domain.clubactivity.ClubActivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubViewModel_Factory implements Factory<ClubViewModel> {
  private final Provider<ClubManager> clubManagerProvider;

  private final Provider<ClubActivityManager> clubActivityManagerProvider;

  public ClubViewModel_Factory(Provider<ClubManager> clubManagerProvider,
      Provider<ClubActivityManager> clubActivityManagerProvider) {
    this.clubManagerProvider = clubManagerProvider;
    this.clubActivityManagerProvider = clubActivityManagerProvider;
  }

  @Override
  public ClubViewModel get() {
    // A new ClubViewModel is made on every call. If either provider throws, the exception
    // propagates and no view model results.
    return newInstance(clubManagerProvider.get(), clubActivityManagerProvider.get());
  }

  public static ClubViewModel_Factory create(Provider<ClubManager> clubManagerProvider,
      Provider<ClubActivityManager> clubActivityManagerProvider) {
    return new ClubViewModel_Factory(clubManagerProvider, clubActivityManagerProvider);
  }

  public static ClubViewModel newInstance(ClubManager clubManager,
      ClubActivityManager clubActivityManager) {
    return new ClubViewModel(clubManager, clubActivityManager);
  }
}
